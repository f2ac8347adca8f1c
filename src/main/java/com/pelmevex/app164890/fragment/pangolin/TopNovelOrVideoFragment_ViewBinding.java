/*
 * Attaches the three container fields of TopNovelOrVideoFragment to views found by id under the
 * given root, and clears them again in unbind.
 */
package com.pelmevex.app164890.fragment.pangolin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class TopNovelOrVideoFragment_ViewBinding implements Unbinder {
  public TopNovelOrVideoFragment target;

  @UiThread
  public TopNovelOrVideoFragment_ViewBinding(TopNovelOrVideoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a FrameLayout, naming the field in the
    // message.
    target.fl_novel = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fl_novel'", FrameLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_video'", FrameLayout.class);
    target.fl_grid_video = Utils.findRequiredViewAsType(source, R.id.grid_frame, "field 'fl_grid_video'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNovelOrVideoFragment target = this.target;
    // Unbind throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_novel = null;
    target.fl_video = null;
    target.fl_grid_video = null;
  }
}
