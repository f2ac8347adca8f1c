/*
 * Binds the item_group_inform_click layout, which has a LinearLayout root, to a RelativeLayout
 * click area and three TextViews for action, content and time. inflate passes the new root to
 * bind. bind looks up ll_click, tv_action, tv_content and tv_time in that order and stops at the
 * first missing view, throwing an exception that gives its resource name. The constructor
 * therefore only ever receives views that were found.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ItemGroupInformClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind casts the view under ll_click to RelativeLayout, so the layout has to declare a
   * RelativeLayout under that id.
   */
  @NonNull
  public final RelativeLayout llClick;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  public ItemGroupInformClickBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llClick, @NonNull TextView tvAction, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llClick = llClick;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.item_group_inform_click, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup; for example, if ll_click and tv_action are found but
    // tv_content is not, the break leaves id holding R.id.tv_content.
    missingId: {
      id = R.id.ll_click;
      RelativeLayout llClick = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemGroupInformClickBinding((LinearLayout) rootView, llClick, tvAction, tvContent,
          tvTime);
    }
    // Converts the saved id into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
