/*
 * Binds the test_screenscream layout, giving typed access to its ConstraintLayout root, a
 * CameraGLSurfaceView and an ImageView. Both inflate overloads end in bind. bind looks the two
 * children up in order and either builds the binding or throws, naming the first one that was
 * absent.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.CameraGLSurfaceView;

public final class TestScreenscreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraGLSurfaceView gl;

  @NonNull
  public final ImageView img;

  public TestScreenscreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraGLSurfaceView gl, @NonNull ImageView img) {
    this.rootView = rootView;
    this.gl = gl;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the layout root rather than
    // parent. The addView call below attaches the root when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.test_screenscream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScreenscreamBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // gl is checked before img, so if both are missing the message names gl.
      id = R.id.gl;
      CameraGLSurfaceView gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new TestScreenscreamBinding((ConstraintLayout) rootView, gl, img);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
