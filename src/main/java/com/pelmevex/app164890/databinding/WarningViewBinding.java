/*
 * Binds the warning_view layout: a RelativeLayout root and the TextView found by
 * R.id.warning_text. Both inflate overloads pass the inflated root to bind, which either returns
 * the binding or throws, naming the missing view.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class WarningViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView warningText;

  public WarningViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false sets up layout params from it, while the inflater still returns the
    // layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return, so bind cannot produce a binding with a null
      // warningText.
      if (warningText == null) {
        break missingId;
      }

      return new WarningViewBinding((RelativeLayout) rootView, warningText);
    }
    // The id becomes a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
