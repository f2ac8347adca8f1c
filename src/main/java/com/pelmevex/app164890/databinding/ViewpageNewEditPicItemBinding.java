/*
 * Binds the viewpage_new_edit_pic_item layout, whose root is itself an EditCollectView. rootView
 * and editCollectView are therefore one object, and bind performs no child lookup.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.editpic.EditCollectView;

public final class ViewpageNewEditPicItemBinding implements ViewBinding {
  @NonNull
  public final EditCollectView rootView;

  @NonNull
  public final EditCollectView editCollectView;

  public ViewpageNewEditPicItemBinding(@NonNull EditCollectView rootView,
      @NonNull EditCollectView editCollectView) {
    this.rootView = rootView;
    this.editCollectView = editCollectView;
  }

  @Override
  @NonNull
  public EditCollectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast, like the one on the constructor call below, throws ClassCastException if the root
    // is some other type.
    EditCollectView editCollectView = (EditCollectView) rootView;

    return new ViewpageNewEditPicItemBinding((EditCollectView) rootView, editCollectView);
  }
}
