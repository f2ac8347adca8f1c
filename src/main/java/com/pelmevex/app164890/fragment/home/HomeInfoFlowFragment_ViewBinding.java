/*
 * Binds HomeInfoFlowFragment's refresh layout and list from the inflated view by id; the Butter
 * Knife lookup fails if a view is missing or has another type. unbind nulls both fields so the
 * fragment keeps no views after teardown.
 */
package com.pelmevex.app164890.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class HomeInfoFlowFragment_ViewBinding implements Unbinder {
  public HomeInfoFlowFragment target;

  @UiThread
  public HomeInfoFlowFragment_ViewBinding(HomeInfoFlowFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoFlowFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
