/*
 * Connects the footer holder's five view fields to views in its inflated layout and releases them
 * again. The constructor looks each view up by id in the source view, and unbind nulls them.
 * ButterKnife.bind in FooterViewHolder is what creates this binder.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public PaiFriendGoddessAdapter.FooterViewHolder target;

    @UiThread
    public PaiFriendGoddessAdapter$FooterViewHolder_ViewBinding(PaiFriendGoddessAdapter.FooterViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: if the id is absent or the view is not of the given class, the
        // call throws and names the field in its message.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiFriendGoddessAdapter.FooterViewHolder target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadmore = null;
    }
}
