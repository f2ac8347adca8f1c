/*
 * Binds the item_group_detail layout, which has a RelativeLayout root, to an owner icon, an avatar
 * image and a name text. inflate passes the new root to bind. bind looks up iv_group_owner,
 * smv_avater and tv_name in that order and throws at the first one that is missing, so a binding
 * always holds all three views.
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

public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupOwner;

  @NonNull
  public final ImageView smvAvatar;

  @NonNull
  public final TextView tvName;

  public ItemGroupDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGroupOwner,
      @NonNull ImageView smvAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGroupOwner = ivGroupOwner;
    this.smvAvatar = smvAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind searches, not
    // the parent.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is saved before its lookup, so after a break id holds the missing view's id; for
    // example, if only the avatar is absent, it holds R.id.smv_avater.
    missingId: {
      id = R.id.iv_group_owner;
      ImageView ivGroupOwner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOwner == null) {
        break missingId;
      }

      // The field name and the id are spelled differently. The lookup uses the id exactly as
      // written, so the layout has to declare smv_avater.
      id = R.id.smv_avater;
      ImageView smvAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemGroupDetailBinding((RelativeLayout) rootView, ivGroupOwner, smvAvatar, tvName);
    }
    // Converts the saved id into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
