/*
 * Builds a single full-screen text page: the layout is a platform one-row list item whose root is
 * a TextView, stretched to fill its parent with its text centred.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.BaseFragment;

/**
 * Destination screen named by the app's navigation (one-click phone login); shows its title.
 */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * Passes the caller's bundle through unchanged as the fragment's arguments; nothing in this
     * class reads them.
     */
    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void initViews() {
        TextView titleView = (TextView) rootView;
        titleView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("One-click Login");
    }
}
