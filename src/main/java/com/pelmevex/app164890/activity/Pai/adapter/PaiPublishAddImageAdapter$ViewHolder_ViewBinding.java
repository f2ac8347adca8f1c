/*
 * Binds the photo tile's image, delete icon, center icon and upload progress bar into the holder
 * by ID, and nulls those fields on unbind.
 */
package com.pelmevex.app164890.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

public class PaiPublishAddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PaiPublishAddImageAdapter.ViewHolder target;

  @UiThread
  public PaiPublishAddImageAdapter$ViewHolder_ViewBinding(PaiPublishAddImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is required: if the inflated layout lacks one of these IDs, or the view is not of
    // the given class, ButterKnife throws during binding.
    target.sdv_photo = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'sdv_photo'", ImageView.class);
    target.sdv_del = Utils.findRequiredViewAsType(source, R.id.sdv_del, "field 'sdv_del'", ImageView.class);
    target.imv_center = Utils.findRequiredViewAsType(source, R.id.imv_center, "field 'imv_center'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", JsReplyProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPublishAddImageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_photo = null;
    target.sdv_del = null;
    target.imv_center = null;
    target.progressBar = null;
  }
}
