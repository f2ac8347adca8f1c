/*
 * Inflates or wraps a layout whose only bound view is its NestedScrollView root. The inflate
 * overloads funnel into bind, which validates the view by a null check and a cast.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

public final class LayoutPrivilegedescrip3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutPrivilegedescrip3Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root rather than parent; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_privilegedescrip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding bind(@NonNull View rootView) {
    // Guards against null despite the annotation. Any non-null view passes, but one that is not a
    // NestedScrollView then throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPrivilegedescrip3Binding((NestedScrollView) rootView);
  }
}
