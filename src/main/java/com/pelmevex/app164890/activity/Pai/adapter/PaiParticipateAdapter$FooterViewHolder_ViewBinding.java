/*
 * Binds the footer holder's five views from its inflated layout and clears them again on unbind.
 * The constructor must run before unbind, and each instance is single-use because unbind drops its
 * target reference.
 */
package com.pelmevex.app164890.activity.Pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class PaiParticipateAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public PaiParticipateAdapter.FooterViewHolder target;

  @UiThread
  public PaiParticipateAdapter$FooterViewHolder_ViewBinding(
      PaiParticipateAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by ID in source and casts it to the given class. A missing or
    // mistyped view makes ButterKnife throw, with the field name in the message.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiParticipateAdapter.FooterViewHolder target = this.target;
    // A second unbind call reaches this check, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadMore = null;
  }
}
