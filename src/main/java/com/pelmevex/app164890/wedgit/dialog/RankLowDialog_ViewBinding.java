/*
 * Assigns the dialog's three annotated views from a root view and clears them on unbind. The
 * one-argument constructor searches the dialog's window decor view, so the layout must already be
 * set as content.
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

public class RankLowDialog_ViewBinding implements Unbinder {
  public RankLowDialog target;

  @UiThread
  public RankLowDialog_ViewBinding(RankLowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankLowDialog target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.btn_right = null;
    target.tv_des = null;
  }
}
