/*
 * Binds the views of the activity_my_shipping_address layout to typed final fields, so callers
 * need no repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required child by ID and stops at the first one that is absent, throwing with
 * that ID's resource name. A successful bind fills every field once through the constructor, and
 * the object holds no other state.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyShippingAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the inflated root view here, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same object as root, because bind casts the root view itself instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final Toolbar toolBar;

  /**
   * A ViewStub removes itself from its parent once it is inflated, so after that this field points
   * at a detached view and the inflated layout must be reached another way.
   */
  @NonNull
  public final ViewStub emptyAddressStub;

  public ActivityMyShippingAddressBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlManage, @NonNull Toolbar toolBar,
      @NonNull ViewStub emptyAddressStub) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlManage = rlManage;
    this.toolBar = toolBar;
    this.emptyAddressStub = emptyAddressStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the view is added by the
    // explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view. The
    // code after the block reports that view.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.vs_empty_address;
      ViewStub emptyAddressStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressStub == null) {
        break missingId;
      }

      return new ActivityMyShippingAddressBinding((LinearLayout) rootView, rootLayout, recyclerView,
          rlFinish, rlManage, toolBar, emptyAddressStub);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
