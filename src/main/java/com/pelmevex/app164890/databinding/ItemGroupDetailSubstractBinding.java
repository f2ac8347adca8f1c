/*
 * Binds the item_group_detail_substract layout, whose LinearLayout root has no child views held as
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

public final class ItemGroupDetailSubstractBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemGroupDetailSubstractBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind works on the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_group_detail_substract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailSubstractBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, so a null root is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemGroupDetailSubstractBinding((LinearLayout) rootView);
  }
}
