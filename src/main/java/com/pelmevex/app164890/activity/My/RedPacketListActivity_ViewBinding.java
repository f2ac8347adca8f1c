/*
 * Binds the red-packet list screen's six views to the activity's fields by id and clears them
 * again on unbind. No click handlers are attached here, so the activity sets its own listeners.
 */
package com.pelmevex.app164890.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  public RedPacketListActivity target;

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails binding with a
    // message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tabLayout =
        Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListActivity target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.rl_tip = null;
    target.tv_button = null;
  }
}
