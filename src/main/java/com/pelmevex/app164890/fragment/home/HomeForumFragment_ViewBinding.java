/*
 * Binds the fragment's six annotated view fields to views from the inflated layout, and clears
 * them again on unbind. The constructor fills each field by id and type, and unbind nulls the same
 * fields.
 */
package com.pelmevex.app164890.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class HomeForumFragment_ViewBinding implements Unbinder {
  public HomeForumFragment target;

  @UiThread
  public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source, so a layout without one of
    // these views fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeForumFragment target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_top_forum = null;
    target.swipeRefreshLayout = null;
    target.img_forum = null;
    target.tv_forum_name = null;
    target.tv_describe = null;
  }
}
