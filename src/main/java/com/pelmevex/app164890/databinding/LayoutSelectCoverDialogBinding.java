/*
 * Inflates or wraps the select-cover dialog layout: a ConstraintLayout root with a
 * CoverSelectView, a down-arrow image and cancel and finish texts. Both inflate overloads end in
 * bind, which looks up the four children by ID in a fixed order. The first one missing triggers a
 * NullPointerException naming it, so the returned binding always has every field filled.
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
import com.pelmevex.app164890.wedgit.camera.cover.CoverSelectView;

public final class LayoutSelectCoverDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be the custom CoverSelectView class; bind casts the found view and throws a
   * ClassCastException for any other type.
   */
  @NonNull
  public final CoverSelectView coverSelectView;

  @NonNull
  public final ImageView imvDown;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  public LayoutSelectCoverDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverSelectView coverSelectView, @NonNull ImageView imvDown,
      @NonNull TextView tvCancel, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.coverSelectView = coverSelectView;
    this.imvDown = imvDown;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind wraps it directly; attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_select_cover_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCoverDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is coverSelectView, imv_down, tv_cancel, tv_finish. If tv_cancel and
      // tv_finish are both absent, only tv_cancel is reported.
      id = R.id.coverSelectView;
      CoverSelectView coverSelectView = (CoverSelectView) ViewBindings.findChildViewById(rootView, id);
      if (coverSelectView == null) {
        break missingId;
      }

      id = R.id.imv_down;
      ImageView imvDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvDown == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded.
      return new LayoutSelectCoverDialogBinding((ConstraintLayout) rootView, coverSelectView,
          imvDown, tvCancel, tvFinish);
    }
    // Only a break reaches this point, and id then names the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
