/*
 * Binds the item_group_contacts_letter layout, a LinearLayout root holding one TextView, through
 * inflate and bind. bind throws an exception that names tv_letter if that view is not found below
 * the root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ItemGroupContactsLetterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvLetter;

  public ItemGroupContactsLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_group_contacts_letter, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single child there is one check; id is set first so that the error message can name
    // it.
    missingId: {
      id = R.id.tv_letter;
      TextView tvLetter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemGroupContactsLetterBinding((LinearLayout) rootView, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
