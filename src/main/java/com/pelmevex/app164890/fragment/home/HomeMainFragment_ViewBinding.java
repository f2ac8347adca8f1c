/*
 * Binds HomeMainFragment's refresh layout and home list from the inflated view by id; the Butter
 * Knife lookup fails if a view is missing or has another type. unbind nulls both fields.
 */
package com.pelmevex.app164890.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeMainFragment_ViewBinding implements Unbinder {
  public HomeMainFragment target;

  @UiThread
  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    // Here the id is lowercase swiperefreshlayout and the view is a SmartRefreshLayout, unlike the
    // other fragment's binding.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.home_recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'home_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.home_recyclerview = null;
  }
}
