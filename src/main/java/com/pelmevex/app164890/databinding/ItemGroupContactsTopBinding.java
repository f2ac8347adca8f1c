/*
 * Binds the item_group_contacts_top layout, whose LinearLayout root has no child views held as
 * fields here, so bind only checks and casts the root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

public final class ItemGroupContactsTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupContactsTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_group_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsTopBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new ItemGroupContactsTopBinding((LinearLayout) rootView);
  }
}
