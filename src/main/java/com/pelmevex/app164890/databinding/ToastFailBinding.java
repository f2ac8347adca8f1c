/*
 * Binds the toast_fail layout: a LinearLayout root and one required TextView. The TextView is held
 * in numAddExperience and located by R.id.num_add_experience, the same id ToastExperienceUpBinding
 * uses.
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

public final class ToastFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView numAddExperience;

  public ToastFailBinding(@NonNull LinearLayout rootView, @NonNull TextView numAddExperience) {
    this.rootView = rootView;
    this.numAddExperience = numAddExperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand so the inflater returns the layout root, never parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.toast_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Only one child is required. When it is not found, id still holds this value and the
      // message below names it.
      id = R.id.num_add_experience;
      TextView numAddExperience = ViewBindings.findChildViewById(rootView, id);
      if (numAddExperience == null) {
        break missingId;
      }

      // Reaching here guarantees a non-null TextView. The cast requires the layout root to be a
      // LinearLayout.
      return new ToastFailBinding((LinearLayout) rootView, numAddExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
