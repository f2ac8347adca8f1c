/*
 * Binds fragment_dialog_crop_share with a checked lookup. Both inflate overloads end in bind,
 * which finds the four required children one by one and throws with the missing view's resource
 * name on the first one not found. The constructor is public, so a caller holding the views can
 * also build the binding directly without any lookup.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

/**
 * Binds fragment_dialog_crop_share: the close button, the cropped screenshot preview, the row of
 * share targets and the cancel button.
 */
public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final TextView cancelView;

  /**
   * Stores the given views without any checks; bind is the path that guarantees none are null.
   */
  public FragmentDialogCropShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView,
      @NonNull ImageView previewImage,
      @NonNull RecyclerView shareRecyclerView,
      @NonNull TextView cancelView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.previewImage = previewImage;
    this.shareRecyclerView = shareRecyclerView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout_ attribute resolution, but attaching is done separately
    // below. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error lines, with id still holding the lookup that
    // failed. For example, if close_view is found but preview_image is not, id equals
    // R.id.preview_image when control leaves the block.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.share_recycler_view;
      RecyclerView shareRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root itself is cast to LinearLayout here,
      // and a different root type throws ClassCastException.
      return new FragmentDialogCropShareBinding((LinearLayout) rootView, closeView, previewImage, shareRecyclerView, cancelView);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
