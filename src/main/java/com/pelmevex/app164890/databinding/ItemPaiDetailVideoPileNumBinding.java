/*
 * Binds the item_pai_detail_video_pile_num layout, whose root is a single TextView, so the binding
 * wraps just that view and bind performs no id lookups.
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

/**
 * 视频详情堆信息
 */
public final class ItemPaiDetailVideoPileNumBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemPaiDetailVideoPileNumBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailVideoPileNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pai_detail_video_pile_num, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException with the message rootView, and a view that is not a
   * TextView fails the cast with ClassCastException. No id check is made.
   */
  @NonNull
  public static ItemPaiDetailVideoPileNumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaiDetailVideoPileNumBinding((TextView) rootView);
  }
}
