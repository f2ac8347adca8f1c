/*
 * Inflates or wraps the poster watch-more layout and exposes its root, image and text views as
 * typed final fields. Both inflate overloads end in bind, which looks up each required child by ID
 * beneath the root. If one is absent, bind throws a NullPointerException naming it, so a caller
 * gets either a fully filled binding or none.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class LayoutPosterWatchMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatchMore;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvWatchMore;

  public LayoutPosterWatchMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatchMore, @NonNull ConstraintLayout layout,
      @NonNull TextView tvWatchMore) {
    this.rootView = rootView;
    this.ivWatchMore = ivWatchMore;
    this.layout = layout;
    this.tvWatchMore = tvWatchMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so the returned
    // View is the layout's own root; parent only supplies layout params here. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_poster_watch_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_watch_more;
      ImageView ivWatchMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWatchMore == null) {
        break missingId;
      }

      // The root doubles as the layout field, so no lookup or ID is recorded for it. A root that
      // is not a ConstraintLayout fails with a ClassCastException, not with the missing-view
      // error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_watch_more;
      TextView tvWatchMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchMore == null) {
        break missingId;
      }

      return new LayoutPosterWatchMoreBinding((ConstraintLayout) rootView, ivWatchMore, layout,
          tvWatchMore);
    }
    // Reached only through break, with id still holding the lookup that failed; for example, if
    // tv_watch_more is absent the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
