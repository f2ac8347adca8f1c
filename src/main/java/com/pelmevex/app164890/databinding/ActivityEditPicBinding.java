/*
 * Binds activity_edit_pic for the photo editor. The inflate forms inflate the tree and pass it to
 * bind, which fetches thirteen views in a fixed order under a FrameLayout root and stops with a
 * NullPointerException naming the first absent ID. The resulting object gives the activity direct
 * fields for the image view, the tool, doodle, mosaic and clip panels, the colour group, the two
 * mosaic style labels and the buttons.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.editpic.core.IMGColorGroup;
import com.pelmevex.app164890.activity.photo.editpic.core.IMGView;

/**
 * Binds activity_edit_pic: the editing view, the tool panel (doodle colours, mosaic styles and
 * the mode buttons) and the clip panel. Views without a field here call the activity's onClick
 * through android:onClick.
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout; bind casts the inflated root to it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final LinearLayout toolPanel;

  @NonNull
  public final LinearLayout doodlePanel;

  @NonNull
  public final IMGColorGroup colorPicker;

  @NonNull
  public final LinearLayout mosaicPanel;

  /**
   * Two labels for the mosaic styles, found under tv_msk_style_one and tv_msk_style_two.
   */
  @NonNull
  public final TextView maskStyleOne;

  @NonNull
  public final TextView maskStyleTwo;

  /**
   * Looked up under tv_msk_back and cast to ImageView.
   */
  @NonNull
  public final ImageView maskBackButton;

  /**
   * Field names differ from their IDs: doodleButton is R.id.tuya, clipButton R.id.tv_club and
   * mosaicButton R.id.tv_mask.
   */
  @NonNull
  public final TextView doodleButton;

  @NonNull
  public final TextView clipButton;

  @NonNull
  public final TextView mosaicButton;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final LinearLayout clipPanel;

  /**
   * Arguments come in bind's lookup order, thirteen views after the root; each is stored as given.
   */
  public ActivityEditPicBinding(@NonNull FrameLayout rootView,
      @NonNull IMGView imgView,
      @NonNull LinearLayout toolPanel,
      @NonNull LinearLayout doodlePanel,
      @NonNull IMGColorGroup colorPicker,
      @NonNull LinearLayout mosaicPanel,
      @NonNull TextView maskStyleOne,
      @NonNull TextView maskStyleTwo,
      @NonNull ImageView maskBackButton,
      @NonNull TextView doodleButton,
      @NonNull TextView clipButton,
      @NonNull TextView mosaicButton,
      @NonNull ImageView undoButton,
      @NonNull LinearLayout clipPanel) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.toolPanel = toolPanel;
    this.doodlePanel = doodlePanel;
    this.colorPicker = colorPicker;
    this.mosaicPanel = mosaicPanel;
    this.maskStyleOne = maskStyleOne;
    this.maskStyleTwo = maskStyleTwo;
    this.maskBackButton = maskBackButton;
    this.doodleButton = doodleButton;
    this.clipButton = clipButton;
    this.mosaicButton = mosaicButton;
    this.undoButton = undoButton;
    this.clipPanel = clipPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the XML root's layout params are dropped and the caller attaches the view, for
    // instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A missing view breaks out here, skipping the constructor call, with id holding the ID that
    // failed.
    missingId: {
      id = R.id.img_view;
      IMGView imgView = (IMGView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tool_panel;
      LinearLayout toolPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolPanel == null) {
        break missingId;
      }

      id = R.id.doodle_panel;
      LinearLayout doodlePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doodlePanel == null) {
        break missingId;
      }

      // The colour group and the editing view are custom view types, so these casts fail if the
      // layout uses a different class under those IDs.
      id = R.id.color_picker;
      IMGColorGroup colorPicker = (IMGColorGroup) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.mosaic_panel;
      LinearLayout mosaicPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosaicPanel == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView maskStyleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView maskStyleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskStyleTwo == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView maskBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maskBackButton == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView doodleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doodleButton == null) {
        break missingId;
      }

      id = R.id.tv_club;
      TextView clipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clipButton == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView mosaicButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mosaicButton == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView undoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // Checked last: if it and an earlier view are both missing, the earlier one is the one
      // reported.
      id = R.id.clip_panel;
      LinearLayout clipPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clipPanel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast fails with
      // ClassCastException if the layout's top view is not a FrameLayout.
      return new ActivityEditPicBinding((FrameLayout) rootView, imgView, toolPanel, doodlePanel, colorPicker, mosaicPanel, maskStyleOne, maskStyleTwo, maskBackButton, doodleButton, clipButton, mosaicButton, undoButton, clipPanel);
    }
    // Builds the message from the full resource name of the failing ID, in the form
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
