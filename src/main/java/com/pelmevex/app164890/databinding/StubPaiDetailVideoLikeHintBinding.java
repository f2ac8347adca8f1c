/*
 * Wraps the stub_pai_detail_video_like_hint layout. inflate builds the view tree, and bind checks
 * that the required child is present and casts the root. The result holds typed references to the
 * root and to that child. Both inflate overloads end in bind, so any instance made through them
 * has a LinearLayout root and a non-null videoLikeHintView. Calling the constructor directly skips
 * that check.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.VideoLikeHintView;

public final class StubPaiDetailVideoLikeHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VideoLikeHintView videoLikeHintView;

  public StubPaiDetailVideoLikeHintBinding(@NonNull LinearLayout rootView,
      @NonNull VideoLikeHintView videoLikeHintView) {
    this.rootView = rootView;
    this.videoLikeHintView = videoLikeHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params taken from parent, while the inflater
    // still returns the layout's own root. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_like_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is set before the lookup so the error below names the view that was absent.
      id = R.id.videoLikeHintView;
      VideoLikeHintView videoLikeHintView = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeHintView == null) {
        break missingId;
      }

      return new StubPaiDetailVideoLikeHintBinding((LinearLayout) rootView, videoLikeHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
