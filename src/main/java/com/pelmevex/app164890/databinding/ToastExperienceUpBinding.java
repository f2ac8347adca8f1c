/*
 * Binds the toast_experience_up layout, a LinearLayout root with one required TextView,
 * num_add_experience. inflate creates the tree, and bind checks that the child exists before
 * building the binding.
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

public final class ToastExperienceUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numAddExperience;

  public ToastExperienceUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numAddExperience) {
    this.rootView = rootView;
    this.numAddExperience = numAddExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params. With attachToParent true the view
    // is added below, and a null parent fails at addView.
    View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastExperienceUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // If the TextView is absent, control leaves the block and an exception naming
      // num_add_experience is thrown instead of returning a binding with a null field.
      id = R.id.num_add_experience;
      TextView numAddExperience = ViewBindings.findChildViewById(rootView, id);
      if (numAddExperience == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ToastExperienceUpBinding((LinearLayout) rootView, numAddExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
