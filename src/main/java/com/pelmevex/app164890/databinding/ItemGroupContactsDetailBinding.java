/*
 * Binds the item_group_contacts_detail layout, which has a RelativeLayout root, to two divider
 * views, two image views and a name text. inflate passes the new root to bind. bind searches in
 * the order divider_long, divider_short, imv_choose, sdv_face, tv_name and ends at the first
 * lookup that returns null, throwing an exception that names that id.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ItemGroupContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both dividers are kept as plain View and looked up without a cast, so their concrete type is
   * not checked.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  public ItemGroupContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull ImageView sdvFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For example, if only tv_name is missing, the first four lookups succeed and id holds
    // R.id.tv_name when the break leaves the block.
    missingId: {
      id = R.id.divider_long;
      View dividerLong = ViewBindings.findChildViewById(rootView, id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.imv_choose;
      ImageView imvChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvChoose == null) {
        break missingId;
      }

      id = R.id.sdv_face;
      ImageView sdvFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdvFace == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemGroupContactsDetailBinding((RelativeLayout) rootView, dividerLong,
          dividerShort, imvChoose, sdvFace, tvName);
    }
    // Turns the id left by the break into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
