/*
 * Binds the view_header_placeholder layout, whose root is a plain View exposed both as rootView
 * and as placeholder. There are no children to find, so bind only rejects a null root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View placeholder;

  public ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and bind wraps the returned root. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast can fail here because every view is a View. Both fields end up pointing at the same
    // object.
    View placeholder = (View) rootView;

    return new ViewHeaderPlaceholderBinding(rootView, placeholder);
  }
}
