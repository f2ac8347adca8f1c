/*
 * Wraps the stub_pai_detail_video_scroll_hint layout, whose root is itself a
 * HintGestureDetectLayout. There are no children to look up, so bind only checks for null and
 * casts.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.HintGestureDetectLayout;

public final class StubPaiDetailVideoScrollHintBinding implements ViewBinding {
  @NonNull
  public final HintGestureDetectLayout rootView;

  public StubPaiDetailVideoScrollHintBinding(@NonNull HintGestureDetectLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HintGestureDetectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_scroll_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new StubPaiDetailVideoScrollHintBinding((HintGestureDetectLayout) rootView);
  }
}
