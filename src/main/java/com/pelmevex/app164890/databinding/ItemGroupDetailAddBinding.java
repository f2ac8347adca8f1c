/*
 * Binds the item_group_detail_add layout, whose LinearLayout root has no child views held as
 * fields, so bind only checks the root and casts it.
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

public final class ItemGroupDetailAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupDetailAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_group_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailAddBinding bind(@NonNull View rootView) {
    // The NonNull annotation does nothing at run time, so a null root is caught here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemGroupDetailAddBinding((LinearLayout) rootView);
  }
}
