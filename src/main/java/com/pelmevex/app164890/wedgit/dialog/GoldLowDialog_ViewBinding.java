/*
 * Binds GoldLowDialog's two buttons and its description text to views found by id, and clears them
 * in unbind. A second unbind throws IllegalStateException because the first one nulls the target.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class GoldLowDialog_ViewBinding implements Unbinder {
  public GoldLowDialog target;

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target) {
    // Looks in the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldLowDialog_ViewBinding(GoldLowDialog target, View source) {
    this.target = target;

    // Each id must be present in source as the given type.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldLowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
  }
}
