/*
 * Binds the item_group_detail_top layout, a LinearLayout root holding a search bar container,
 * through inflate and bind. bind looks up rl_search_bar below the root and throws an exception
 * that names that id if it is absent.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ItemGroupDetailTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind casts the view under rl_search_bar to LinearLayout, so any other view type under that id
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearchBar;

  public ItemGroupDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlSearchBar) {
    this.rootView = rootView;
    this.rlSearchBar = rlSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_group_detail_top, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With one child there is one check; id is set first so that the message below can name it.
    missingId: {
      id = R.id.rl_search_bar;
      LinearLayout rlSearchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise ClassCastException.
      return new ItemGroupDetailTopBinding((LinearLayout) rootView, rlSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
