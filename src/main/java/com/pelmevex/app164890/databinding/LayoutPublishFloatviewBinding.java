/*
 * Inflates or wraps the publish float-view layout and exposes its background, images, failure row,
 * ring progress view and number text as typed fields. Both inflate overloads end in bind, which
 * looks up six children beneath the root in a fixed order. The first absent one ends the search
 * with a NullPointerException naming its ID. The container field is the root itself.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.qfui.rlayout.RView;

public final class LayoutPublishFloatviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RRelativeLayout bgLayout;

  @NonNull
  public final RImageView imageBg;

  @NonNull
  public final RView imageZhezhao;

  /**
   * Holds the same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final ColorfulRingProgressView progressFloatview;

  @NonNull
  public final RTextView tvNumber;

  public LayoutPublishFloatviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RRelativeLayout bgLayout, @NonNull RImageView imageBg, @NonNull RView imageZhezhao,
      @NonNull RelativeLayout container, @NonNull LinearLayout llFailed,
      @NonNull ColorfulRingProgressView progressFloatview, @NonNull RTextView tvNumber) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.imageBg = imageBg;
    this.imageZhezhao = imageZhezhao;
    this.container = container;
    this.llFailed = llFailed;
    this.progressFloatview = progressFloatview;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added manually, so the binding wraps the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_publish_floatview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublishFloatviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order bg, image_bg, image_zhezhao, ll_failed, progress_floatview,
      // tv_number. If both image_bg and tv_number were missing, only image_bg would be reported,
      // because the first failure breaks out.
      id = R.id.bg;
      // The ID bg is stored in the bgLayout field, so the field name and the resource name differ.
      RRelativeLayout bgLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RImageView imageBg = (RImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_zhezhao;
      RView imageZhezhao = (RView) ViewBindings.findChildViewById(rootView, id);
      if (imageZhezhao == null) {
        break missingId;
      }

      // This needs no lookup and records no ID, because it is the root cast to RelativeLayout. A
      // root of another type throws a ClassCastException here, after the first three lookups have
      // succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll_failed;
      LinearLayout llFailed = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.progress_floatview;
      // A view found under this ID but of a different class throws a ClassCastException rather
      // than the missing-view error.
      ColorfulRingProgressView progressFloatview = (ColorfulRingProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressFloatview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      RTextView tvNumber = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LayoutPublishFloatviewBinding((RelativeLayout) rootView, bgLayout, imageBg,
          imageZhezhao, container, llFailed, progressFloatview, tvNumber);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
