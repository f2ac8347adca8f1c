package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;

/**
 * Explains why storage access is needed before the system asks for it; the caller sets what the
 * two buttons do.
 */
public class StoragePermissionDialog extends ConfirmDialog {

    public StoragePermissionDialog(Context context, String reason) {
        super(context);
        setAutoDismiss(false);
        setContent("需要存储权限", "用于" + reason, "取消", "去开启");
        dismiss();
    }
}
