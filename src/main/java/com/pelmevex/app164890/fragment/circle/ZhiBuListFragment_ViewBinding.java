/*
 * Fills ZhiBuListFragment's annotated view fields from the inflated layout, and sets them back to
 * null when unbound.
 */
package com.pelmevex.app164890.fragment.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class ZhiBuListFragment_ViewBinding implements Unbinder {
  public ZhiBuListFragment target;

  @UiThread
  public ZhiBuListFragment_ViewBinding(ZhiBuListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the field name goes into the message.
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PullRefreshRecycleView.class);
    target.rlSearchBar = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'rlSearchBar'", RelativeLayout.class);
    target.editContactsName = Utils.findRequiredViewAsType(source, R.id.edit_contacts_name, "field 'editContactsName'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiBuListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first so the binding no longer holds the fragment. After this, the
    // fragment's view fields are null and must not be used until a new binding fills them again.
    this.target = null;

    target.mainTabBar = null;
    target.recyclerView = null;
    target.rlSearchBar = null;
    target.editContactsName = null;
    target.cancel = null;
    target.rlRealSearch = null;
    target.rootView = null;
    target.rl_back = null;
  }
}
