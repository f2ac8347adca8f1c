/*
 * Shows a single text field. Pressing 确定 sends the trimmed name with the folder's id, or 0 when no
 * folder is given. On success it posts an EditCollectFolderEvent on the app bus; otherwise it
 * shows the server's text in a toast.
 */
package com.qianfanyun.base.wedgit.dialog.collect;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.EditCollectFolderEvent;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Names a new collect folder (or renames the one given): 确定 sends the name
 * (CashApi.editCollectFolder), then posts EditCollectFolderEvent; a refusal is shown as a toast.
 */
public class NewCollectorFolderDialog extends AlertDialog {

    public NewCollectorFolderDialog(Context context, CollectFolderEntity folder) {
        super(context);
        EditText name = new EditText(context);
        // With an id, the field can be found on the dialog by R.id.et_name, and its text takes
        // part in view state saving.
        name.setId(R.id.et_name);
        setTitle("新建收藏夹");
        setView(name);
        // The request starts only on the button click. The name is trimmed, so "  Trip " is sent
        // as "Trip", and it is sent even when empty, leaving the server to decide.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> ApiManager.getInstance().create(CashApi.class)
                .editCollectFolder(folder == null ? 0 : folder.getId(), name.getText().toString().trim())
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        MyApplication.getBus().post(new EditCollectFolderEvent());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                        Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
