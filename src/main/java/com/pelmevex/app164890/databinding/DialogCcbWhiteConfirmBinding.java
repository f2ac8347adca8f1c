/*
 * Caches the views of dialog_ccb_white_confirm: avatar, nickname, uid, title, privacy name and
 * description, a privacy image, an agreement text, and cancel and OK buttons. inflate builds the
 * detached tree and hands it to bind, which casts the root and lets the constructor resolve every
 * child. bind also accepts a tree inflated elsewhere.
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
 * Binds dialog_ccb_white_confirm.
 */
public final class DialogCcbWhiteConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView imvAvatar;
  /**
   * Several fields share one declaration; each is still assigned separately in the constructor.
   */
  public final TextView tvNickname, tvUid, tvTitle, tvPrivacyName, tvPrivacyDesc;
  public final VariableStateButton btnCancel, btnOk;
  public final ImageView imvPrivacy;
  public final TextView tvAgreement;

  /**
   * A field is null when its ID is absent, because the lookups are not checked.
   */
  private DialogCcbWhiteConfirmBinding(LinearLayout root) {
    rootView = root;
    imvAvatar = root.findViewById(R.id.imv_avatar);
    tvNickname = root.findViewById(R.id.tv_nickname);
    tvUid = root.findViewById(R.id.tv_uid);
    tvTitle = root.findViewById(R.id.tv_title);
    tvPrivacyName = root.findViewById(R.id.tv_privacy_name);
    tvPrivacyDesc = root.findViewById(R.id.tv_privacy_desc);
    btnCancel = root.findViewById(R.id.btn_cancel);
    btnOk = root.findViewById(R.id.btn_ok);
    imvPrivacy = root.findViewById(R.id.imv_privacy);
    tvAgreement = root.findViewById(R.id.tv_agreement);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCcbWhiteConfirmBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and reuses bind, so both entry points go through the same cast and
    // lookups.
    return bind(inflater.inflate(R.layout.dialog_ccb_white_confirm, null, false));
  }

  public static DialogCcbWhiteConfirmBinding bind(View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException before any child is
    // looked up.
    return new DialogCcbWhiteConfirmBinding((LinearLayout) rootView);
  }
}
