/*
 * Connects AnonymousPersonHomeActivity to its inflated layout: the constructor reads each view by
 * id from source into the activity's fields, then gives the views in CLICKS a debounced listener
 * that calls the activity's onClick(View). unbind drops this object's link to the activity and
 * nulls the activity's view fields, and it may run only once.
 */
package com.pelmevex.app164890.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The view binding ButterKnife.bind looks up for AnonymousPersonHomeActivity's @BindView fields and its @OnClick
 * method.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private AnonymousPersonHomeActivity target;
    /**
     * Ids whose views forward clicks to onClick; rl_share is also bound to a field above,
     * rl_finish only here.
     */
    private static final int[] CLICKS = {R.id.rl_finish, R.id.rl_share};

    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if source has no view with the id or the view
        // is not of the given class; the quoted text names the field in that message.
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
        target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
        target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
        target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
        target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
        target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
        target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
        // Field names need not match ids: topSpace comes from space_company, and ll_sayhi below
        // from view_active_company.
        target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
        target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
        target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        for (int id : CLICKS) {
            // The quoted string names the method in the error thrown when an id is missing.
            // DebouncingOnClickListener shares one enabled flag across all its instances, so a
            // second click on any debounced view is dropped until a main-thread post turns the
            // flag back on.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Calls the target passed to the constructor, which this listener captured,
                    // not this object's field.
                    target.onClick(v);
                }
            });
        }
    }

    /**
     * Sets the activity's bound view fields to null so it no longer holds the views of this
     * layout.
     */
    @Override
    public void unbind() {
        AnonymousPersonHomeActivity target = this.target;
        // A second unbind finds the field already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rl_share = null;
        target.mPagerSlidingTabStrip = null;
        target.mViewPager = null;
        target.ll_blacklist = null;
        target.iv_black_msg = null;
        target.tv_black_msg = null;
        target.icon_arrow_left = null;
        target.icon_more = null;
        target.scrollableLayout = null;
        target.rl_title = null;
        target.tv_title_username = null;
        target.tv_title_bakname = null;
        target.topSpace = null;
        target.divider_bottom = null;
        target.cl_root = null;
        target.ll_sayhi = null;
        target.flShopContainer = null;
        target.rv_header = null;
    }
}
