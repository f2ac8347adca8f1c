/*
 * Looks up the participant row's avatar, name, level-tag layout and text view by ID and assigns
 * them into the item holder, then nulls them on unbind so the holder stops referencing the views.
 */
package com.pelmevex.app164890.activity.Pai.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public class PaiParticipateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PaiParticipateAdapter.ItemViewHolder target;

  @UiThread
  public PaiParticipateAdapter$ItemViewHolder_ViewBinding(PaiParticipateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    // Field names and layout IDs differ here: userLevelLayout comes from sex_nearby and number
    // from sign_message. Renaming either side must keep this mapping.
    target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiParticipateAdapter.ItemViewHolder target = this.target;
    // Only the first unbind succeeds, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.userLevelLayout = null;
    target.number = null;
  }
}
