/*
 * Binds the toast_login layout, whose root is a single TextView. rootView and loginText are
 * therefore the same object, and bind needs no child lookup.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

public final class ToastLoginBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView loginText;

  public ToastLoginBinding(@NonNull TextView rootView, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.toast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming the parameter, before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so the two casts yield two references to one view.
    TextView loginText = (TextView) rootView;

    return new ToastLoginBinding((TextView) rootView, loginText);
  }
}
