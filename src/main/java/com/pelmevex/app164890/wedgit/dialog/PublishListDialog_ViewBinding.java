/*
 * Connects eight views of a PublishListDialog to its fields and later clears them. The constructor
 * takes the root view to search, looks up each id under R.ResIds and casts it to the declared
 * type. unbind nulls the same fields so the dialog no longer holds those views.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class PublishListDialog_ViewBinding implements Unbinder {
  public PublishListDialog target;

  @UiThread
  public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.rlClose = Utils.findRequiredViewAsType(source, R.ResIds.rl_close, "field 'rlClose'", FrameLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.ResIds.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.ResIds.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.ResIds.tv_week, "field 'tvWeek'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.ResIds.tv_date, "field 'tvDate'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.ResIds.iv_close, "field 'iv_close'", ImageView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.ResIds.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.mRcList = Utils.findRequiredViewAsType(source, R.ResIds.rc_list, "field 'mRcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListDialog target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClose = null;
    target.rlTop = null;
    target.tvDay = null;
    target.tvWeek = null;
    target.tvDate = null;
    target.iv_close = null;
    target.relBg = null;
    target.mRcList = null;
  }
}
