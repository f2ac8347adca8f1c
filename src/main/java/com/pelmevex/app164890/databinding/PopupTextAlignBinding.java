/*
 * Gives typed access to the popup_text_align layout's LinearLayout root and its three alignment
 * icons. Both inflate methods end in bind, which looks up the center, left and right icons by id
 * in that order and throws naming the first one missing. The root is cast to LinearLayout without
 * a check.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView centerAlign;

  @NonNull
  public final ImageView leftAlign;

  @NonNull
  public final ImageView rightAlign;

  public PopupTextAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView centerAlign,
      @NonNull ImageView leftAlign, @NonNull ImageView rightAlign) {
    this.rootView = rootView;
    this.centerAlign = centerAlign;
    this.leftAlign = leftAlign;
    this.rightAlign = rightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup leaves this block early with id naming the missing view. For example, a
    // layout lacking iv_left_align passes the first check, fails the second, and the message names
    // iv_left_align.
    missingId: {
      id = R.id.iv_center_align;
      ImageView centerAlign = ViewBindings.findChildViewById(rootView, id);
      if (centerAlign == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView leftAlign = ViewBindings.findChildViewById(rootView, id);
      if (leftAlign == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlign = ViewBindings.findChildViewById(rootView, id);
      if (rightAlign == null) {
        break missingId;
      }

      return new PopupTextAlignBinding((LinearLayout) rootView, centerAlign, leftAlign, rightAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
