/*
 * Gives typed access to the views of the item_gift_list_bottom layout, so callers do not have to
 * look each one up by id. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up every required child in a fixed order and calls the constructor only after all of
 * them are found, so a binding object never holds a null view. The fields are final and set once,
 * which ties each instance to a single view tree.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemGiftListBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llGoSupport;

  /**
   * This field is not looked up by id: bind fills it by casting the root view, so it refers to the
   * same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNologinText;

  @NonNull
  public final TextView tvNum;

  public ItemGiftListBottomBinding(@NonNull RelativeLayout rootView, @NonNull RImageView imgHead,
      @NonNull ImageView imvVip, @NonNull LinearLayout llGoSupport,
      @NonNull RelativeLayout root, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvNologinText, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.llGoSupport = llGoSupport;
    this.root = root;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNologinText = tvNologinText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the container.
    // attachToRoot stays false so that inflate returns the layout's own root, because with true it
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_gift_list_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that failed.
    // For example, if img_head and imv_vip are found but ll_go_support is not, id still holds
    // R.id.ll_go_support when the block ends.
    missingId: {
      id = R.id.img_head;
      RImageView imgHead = (RImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.ll_go_support;
      LinearLayout llGoSupport = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoSupport == null) {
        break missingId;
      }

      // The root needs no child lookup and no null check. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nologin_text;
      TextView tvNologinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNologinText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned views.
      return new ItemGiftListBottomBinding((RelativeLayout) rootView, imgHead, imvVip, llGoSupport,
          root, tvContent, tvGo, tvName, tvNologinText, tvNum);
    }
    // Converts the numeric id into its resource name, so the exception names the view the layout
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
