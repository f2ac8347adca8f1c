/*
 * Binds a JoinBoardActivity's back-button ImageView and RecyclerView fields to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type fails during construction instead of leaving a field null.
 */
package com.pelmevex.app164890.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
  public JoinBoardActivity target;

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBoardActivity target = this.target;
    // A second unbind call finds target already null and throws, so this binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.rv = null;
  }
}
