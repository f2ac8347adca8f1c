/*
 * Gives typed access to the views of the popup_more_style layout: a LinearLayout root, eight icons
 * and one more LinearLayout field. Both inflate methods end in bind, which can also take an
 * already inflated root. bind looks the icons up by id in a fixed order and throws at the first
 * one not found. Otherwise it builds an immutable binding. The root must be a LinearLayout,
 * because bind casts it without a check.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final ImageView fujianIcon;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView sumaryIcon;

  @NonNull
  public final ImageView toupiaoIcon;

  /**
   * Not a separate child view: bind fills it with the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout toupiaoLayout;

  public PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView atIcon,
      @NonNull ImageView coverIcon, @NonNull ImageView fujianIcon, @NonNull ImageView linkIcon,
      @NonNull ImageView musicIcon, @NonNull ImageView noteIcon, @NonNull ImageView sumaryIcon,
      @NonNull ImageView toupiaoIcon, @NonNull LinearLayout toupiaoLayout) {
    this.rootView = rootView;
    this.atIcon = atIcon;
    this.coverIcon = coverIcon;
    this.fujianIcon = fujianIcon;
    this.linkIcon = linkIcon;
    this.musicIcon = musicIcon;
    this.noteIcon = noteIcon;
    this.sumaryIcon = sumaryIcon;
    this.toupiaoIcon = toupiaoIcon;
    this.toupiaoLayout = toupiaoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent,
    // while attaching is done separately below; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that failed, so only
    // a complete set reaches the return. For example, if iv_cover is absent, id holds
    // R.id.iv_cover when control reaches the message below.
    missingId: {
      id = R.id.iv_at;
      ImageView atIcon = ViewBindings.findChildViewById(rootView, id);
      if (atIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView fujianIcon = ViewBindings.findChildViewById(rootView, id);
      if (fujianIcon == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView sumaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (sumaryIcon == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView toupiaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (toupiaoIcon == null) {
        break missingId;
      }

      // toupiaoLayout is the root itself, not a looked-up child, so it never fails the
      // missing-view check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout toupiaoLayout = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, atIcon, coverIcon, fujianIcon,
          linkIcon, musicIcon, noteIcon, sumaryIcon, toupiaoIcon, toupiaoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
