/*
 * Gives typed access to the popup_title_change layout: a LinearLayout root holding one
 * RecyclerView. The inflate methods end in bind, which requires rv_title below the root and throws
 * naming it when absent.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class PopupTitleChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView titleList;

  public PopupTitleChangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView titleList) {
    this.rootView = rootView;
    this.titleList = titleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTitleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTitleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is a separate addView
    // that throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_title_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTitleChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // If rv_title is not found, control skips the return and the message below is built from
    // R.id.rv_title.
    missingId: {
      id = R.id.rv_title;
      RecyclerView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupTitleChangeBinding((LinearLayout) rootView, titleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
