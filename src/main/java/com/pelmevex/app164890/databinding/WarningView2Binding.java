/*
 * Binds the warning_view2 layout: a LinearLayout root with one required TextView found by
 * R.id.warning_text. It differs from WarningViewBinding, which reads the same id, only in its
 * layout and root type.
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

public final class WarningView2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView warningText;

  public WarningView2Binding(@NonNull LinearLayout rootView, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without being returned. addView then attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.warning_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningView2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before the lookup so a missing TextView is reported by name rather than
      // surfacing later as a null field.
      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new WarningView2Binding((LinearLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
