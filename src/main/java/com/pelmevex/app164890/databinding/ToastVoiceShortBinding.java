/*
 * Binds the toast_voice_short layout, whose only bound view is its FrameLayout root. bind checks
 * for null and casts, and no child view is looked up.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

public final class ToastVoiceShortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ToastVoiceShortBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastVoiceShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToParent is not passed through. addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.toast_voice_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastVoiceShortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is not a FrameLayout.
    return new ToastVoiceShortBinding((FrameLayout) rootView);
  }
}
