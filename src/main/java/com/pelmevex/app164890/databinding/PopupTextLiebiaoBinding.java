/*
 * Gives typed access to the popup_text_liebiao layout's LinearLayout root and three icons. Both
 * inflate methods end in bind, which looks up iv_common_liebiao, iv_number_liebiao and
 * iv_right_align in that order. It throws naming the first one absent, and otherwise returns an
 * immutable binding.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commonListIcon;

  @NonNull
  public final ImageView numberListIcon;

  /**
   * Bound from R.id.iv_right_align, the same id name that PopupTextAlignBinding binds to its
   * rightAlign field.
   */
  @NonNull
  public final ImageView rightAlignIcon;

  public PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonListIcon, @NonNull ImageView numberListIcon,
      @NonNull ImageView rightAlignIcon) {
    this.rootView = rootView;
    this.commonListIcon = commonListIcon;
    this.numberListIcon = numberListIcon;
    this.rightAlignIcon = rightAlignIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // After a break the remaining lookups are skipped. For example, without iv_number_liebiao only
    // the first lookup succeeds, iv_right_align is never searched, and the message names
    // iv_number_liebiao.
    missingId: {
      id = R.id.iv_common_liebiao;
      ImageView commonListIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonListIcon == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView numberListIcon = ViewBindings.findChildViewById(rootView, id);
      if (numberListIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView rightAlignIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignIcon == null) {
        break missingId;
      }

      return new PopupTextLiebiaoBinding((LinearLayout) rootView, commonListIcon, numberListIcon,
          rightAlignIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
