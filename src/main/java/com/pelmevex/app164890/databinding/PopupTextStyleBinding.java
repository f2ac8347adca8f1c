/*
 * Gives typed access to the popup_text_style layout's LinearLayout root and four text-style icons.
 * Both inflate methods end in bind, which looks up R.id.italic, iv_bold, iv_delete_line and
 * iv_underline in that order and throws naming the first one missing.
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

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boldIcon;

  @NonNull
  public final ImageView deleteLineIcon;

  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView underlineIcon;

  /**
   * italicIcon comes first in the parameter list, ahead of boldIcon, so positional callers must
   * pass italic before bold, as bind does.
   */
  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italicIcon,
      @NonNull ImageView boldIcon, @NonNull ImageView deleteLineIcon,
      @NonNull ImageView underlineIcon) {
    this.rootView = rootView;
    this.boldIcon = boldIcon;
    this.deleteLineIcon = deleteLineIcon;
    this.italicIcon = italicIcon;
    this.underlineIcon = underlineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The italic view is looked up under R.id.italic, not an iv_ name; if it is absent the block
    // ends at once and the message names italic.
    missingId: {
      id = R.id.italic;
      ImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView deleteLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView underlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (underlineIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's italic-first order; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new PopupTextStyleBinding((LinearLayout) rootView, italicIcon, boldIcon,
          deleteLineIcon, underlineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
