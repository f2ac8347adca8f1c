/*
 * Binds the item_group_at_contacts_detail layout, whose root is a LinearLayout, to five typed
 * child fields. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing, throwing an exception that gives
 * that view's resource name. As a result, every constructed binding holds all of its views.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ItemGroupAtContactsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgFansAvatar;

  /**
   * Kept as a plain View because bind never casts it, so the layout may put any view type under
   * this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBakName;

  @NonNull
  public final TextView tvFansName;

  public ItemGroupAtContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFansAvatar, @NonNull View line, @NonNull RelativeLayout rlView,
      @NonNull TextView tvBakName, @NonNull TextView tvFansName) {
    this.rootView = rootView;
    this.imgFansAvatar = imgFansAvatar;
    this.line = line;
    this.rlView = rlView;
    this.tvBakName = tvBakName;
    this.tvFansName = tvFansName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.item_group_at_contacts_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAtContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.img_fans_avatar;
      ImageView imgFansAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFansAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView tvBakName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView tvFansName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemGroupAtContactsDetailBinding((LinearLayout) rootView, imgFansAvatar, line,
          rlView, tvBakName, tvFansName);
    }
    // The message gives the missing view's resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
