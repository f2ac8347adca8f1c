/*
 * Caches the views of dialog_white_confirm: avatar, nickname, uid, title, an h5 name, a
 * description, and cancel and OK buttons. inflate builds the detached tree and passes it to bind,
 * which casts the root and lets the constructor resolve each child ID.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds dialog_white_confirm.
 */
public final class DialogWhiteConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView imvAvatar;
  /**
   * The five TextViews share one declaration but are looked up one by one in the constructor.
   */
  public final TextView tvNickname, tvUid, tvTitle, tvH5Name, tvDesc;
  public final VariableStateButton btnCancel, btnOk;

  private DialogWhiteConfirmBinding(LinearLayout root) {
    rootView = root;
    imvAvatar = root.findViewById(R.id.imv_avatar);
    tvNickname = root.findViewById(R.id.tv_nickname);
    tvUid = root.findViewById(R.id.tv_uid);
    tvTitle = root.findViewById(R.id.tv_title);
    tvH5Name = root.findViewById(R.id.tv_h5_name);
    tvDesc = root.findViewById(R.id.tv_desc);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnOk = root.findViewById(R.id.btn_ok);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWhiteConfirmBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and funnels into bind, so both paths use the same checks.
    return bind(inflater.inflate(R.layout.dialog_white_confirm, null, false));
  }

  public static DialogWhiteConfirmBinding bind(View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout. Missing children are not
    // reported; they become null fields.
    return new DialogWhiteConfirmBinding((LinearLayout) rootView);
  }
}
