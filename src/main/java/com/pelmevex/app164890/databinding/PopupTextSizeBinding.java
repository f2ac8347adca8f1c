/*
 * Gives typed access to the popup_text_size layout's LinearLayout root and its big, middle and
 * small icons. Both inflate methods end in bind, which looks the three icons up by id in that
 * order and throws naming the first one missing. The root is cast to LinearLayout without a check.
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

public final class PopupTextSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final ImageView smallIcon;

  public PopupTextSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigIcon,
      @NonNull ImageView middleIcon, @NonNull ImageView smallIcon) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.middleIcon = middleIcon;
    this.smallIcon = smallIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Leaving this block by break skips the return, so execution reaches the error with id holding
    // the failed lookup. For example, without iv_small the first two lookups succeed and the
    // message names iv_small.
    missingId: {
      id = R.id.iv_big;
      ImageView bigIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView smallIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallIcon == null) {
        break missingId;
      }

      return new PopupTextSizeBinding((LinearLayout) rootView, bigIcon, middleIcon, smallIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
