/*
 * Inflates activity_coupon_history and holds its back view, tab strip and view pager, found once
 * in the private constructor.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;

/**
 * Binding for activity_coupon_history.
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {

    private final View rootView;
    public final View back;
    public final PagerSlidingTabStrip tabLayout;
    public final ViewPager viewPager;

    private ActivityCouponHistoryBinding(View rootView) {
        this.rootView = rootView;
        // Unchecked lookups: an ID absent from the layout leaves its field null.
        back = rootView.findViewById(R.id.back);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static ActivityCouponHistoryBinding inflate(LayoutInflater inflater) {
        // The only way to get a binding; the root is not attached to any parent, so the caller
        // adds it.
        return new ActivityCouponHistoryBinding(inflater.inflate(R.layout.activity_coupon_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
