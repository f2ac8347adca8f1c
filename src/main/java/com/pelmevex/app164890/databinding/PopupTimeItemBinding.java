/*
 * Gives typed access to the popup_time_item layout: a LinearLayout root with one TextView. The
 * inflate methods end in bind, which requires the tv_time view below the root and throws with its
 * resource name when it is absent.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class PopupTimeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  public PopupTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, attaching afterwards when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // With a single required view, the block either returns the binding or falls through to the
    // error naming tv_time.
    missingId: {
      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new PopupTimeItemBinding((LinearLayout) rootView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
