/*
 * Binds the title_onclicklogin layout: a LinearLayout root holding two ImageViews, a
 * RelativeLayout and a plain View, each found by id in bind. Both inflate overloads feed bind.
 * bind walks the four ids in a fixed order and stops at the first one not found, reporting it by
 * resource name. Only when all four are found does it build the binding.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.back_title_oneclick.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Looked up by R.id.backiv_title_oneclick.
   */
  @NonNull
  public final ImageView backTitle;

  /**
   * Looked up by R.id.rl_finish_title_oneclick.
   */
  @NonNull
  public final RelativeLayout finishTitle;

  /**
   * Looked up by R.id.view_title_oneclick and typed only as View, so any widget type under that id
   * is accepted.
   */
  @NonNull
  public final View titleView;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView backTitle, @NonNull RelativeLayout finishTitle, @NonNull View titleView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backTitle = backTitle;
    this.finishTitle = finishTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so the view returned here
    // is the layout root.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the exception below reports the first of the four,
      // in this order, that was absent.
      id = R.id.back_title_oneclick;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TitleOnclickloginBinding((LinearLayout) rootView, backIcon, backTitle, finishTitle,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
