/*
 * Butter Knife view binding for DangZhiBuChildFragment: the constructor finds R.id.recyclerView in
 * the source view and assigns it to the fragment's recyclerView field, failing if the view is
 * missing or of another type. unbind clears that field and the stored target.
 */
package com.pelmevex.app164890.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
  public DangZhiBuChildFragment target;

  @UiThread
  public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DangZhiBuChildFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
