/*
 * Builds the binding for activity_edit_datingname: the inflate forms inflate the tree and pass it
 * to bind, which checks five views in order (back, save, nickname field, copy and names list) and
 * then wraps them with the LinearLayout root. The first absent view stops binding with a
 * NullPointerException naming its ID, so a binding returned by bind has every field non-null.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

/**
 * Binds activity_edit_datingname: back and save in the title bar, the nickname field with its
 * copy button, and the list of suggested names.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final RecyclerView rvNames;

  public ActivityEditDatingnameBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack,
      @NonNull TextView tvSave,
      @NonNull EditText etNickname,
      @NonNull TextView tvCopy,
      @NonNull RecyclerView rvNames) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvSave = tvSave;
    this.etNickname = etNickname;
    this.tvCopy = tvCopy;
    this.rvNames = rvNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are dropped and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does so only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after the block with id left at the failing ID.
    missingId: {
      id = R.id.btn_back;
      // The back control is a RelativeLayout, so it is cast to that type rather than to a button.
      RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.rv_names;
      RecyclerView rvNames = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNames == null) {
        break missingId;
      }

      return new ActivityEditDatingnameBinding((LinearLayout) rootView, btnBack, tvSave, etNickname, tvCopy, rvNames);
    }
    // getResourceName turns the ID into its full resource name for the message; the exception type
    // is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
