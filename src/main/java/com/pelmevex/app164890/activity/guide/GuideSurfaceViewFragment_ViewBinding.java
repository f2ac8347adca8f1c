/*
 * Looks up the required SurfaceView by id in the source view and assigns it to the fragment's
 * surfaceView field. unbind clears that field and this binding's target reference.
 */
package com.pelmevex.app164890.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app164890.R;

import butterknife.internal.Utils;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
  public GuideSurfaceViewFragment target;

  @UiThread
  public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has the wrong
    // type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideSurfaceViewFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
