/*
 * Fills GroupQrCodeActivity's annotated view fields from a view tree and clears them again. The
 * constructor looks up each id under the given root and casts it to the field's type. unbind nulls
 * every field it set and may run only once.
 */
package com.pelmevex.app164890.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  public GroupQrCodeActivity target;

  @UiThread
  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
    // With no root given, the lookup covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup is "required": a missing view or wrong type fails with a message naming the
    // field. Only these ten fields are bound here; ivQrCode and rlQrCode are set by findViewById
    // in initView.
    target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tvHello'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupQrCodeActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvFinish = null;
    target.tvName = null;
    target.toolBar = null;
    target.ivGroup = null;
    target.tvGroupName = null;
    target.tvGroupDesc = null;
    target.tvSave = null;
    target.tvShare = null;
    target.rlButton = null;
    target.tvHello = null;
  }
}
