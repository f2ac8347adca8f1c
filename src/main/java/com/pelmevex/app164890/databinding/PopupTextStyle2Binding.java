/*
 * Gives typed access to the popup_text_style2 layout: a LinearLayout root, eight formatting icons
 * and a second LinearLayout field. Both inflate methods end in bind, which looks up the icons by
 * id in a fixed order from iv_bold to iv_yinghao. It throws with the resource name of the first
 * one missing. Only when all eight are found does it build the immutable binding, casting the root
 * to LinearLayout without a check.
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

public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boldIcon;

  @NonNull
  public final ImageView h1Icon;

  @NonNull
  public final ImageView h2Icon;

  @NonNull
  public final ImageView h3Icon;

  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView orderListIcon;

  @NonNull
  public final ImageView unorderListIcon;

  @NonNull
  public final ImageView yinghaoIcon;

  /**
   * Not a separate child: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout yinghaoLayout;

  public PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView boldIcon,
      @NonNull ImageView h1Icon, @NonNull ImageView h2Icon, @NonNull ImageView h3Icon,
      @NonNull ImageView italicIcon, @NonNull ImageView orderListIcon,
      @NonNull ImageView unorderListIcon, @NonNull ImageView yinghaoIcon,
      @NonNull LinearLayout yinghaoLayout) {
    this.rootView = rootView;
    this.boldIcon = boldIcon;
    this.h1Icon = h1Icon;
    this.h2Icon = h2Icon;
    this.h3Icon = h3Icon;
    this.italicIcon = italicIcon;
    this.orderListIcon = orderListIcon;
    this.unorderListIcon = unorderListIcon;
    this.yinghaoIcon = yinghaoIcon;
    this.yinghaoLayout = yinghaoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from it,
    // and the attach is done by addView below; that call throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks out with id still set, so the error names it. For example, a
    // layout whose h2 icon is missing gets past iv_bold and iv_h1, stops at iv_h2 and never looks
    // for the remaining five.
    missingId: {
      id = R.id.iv_bold;
      ImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView h1Icon = ViewBindings.findChildViewById(rootView, id);
      if (h1Icon == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView h2Icon = ViewBindings.findChildViewById(rootView, id);
      if (h2Icon == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView h3Icon = ViewBindings.findChildViewById(rootView, id);
      if (h3Icon == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView orderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView unorderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (unorderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView yinghaoIcon = ViewBindings.findChildViewById(rootView, id);
      if (yinghaoIcon == null) {
        break missingId;
      }

      // This assignment needs no lookup, so it cannot trigger the missing-view error; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout yinghaoLayout = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, boldIcon, h1Icon, h2Icon, h3Icon,
          italicIcon, orderListIcon, unorderListIcon, yinghaoIcon, yinghaoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
