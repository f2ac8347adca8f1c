/*
 * Inflates activity_datinggiftpopu and holds its title, tab layout and pager, back and bottom
 * buttons, and the rank, avatar and user name views, each looked up once when the binding is
 * created.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binding for activity_datinggiftpopu.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvTitle;
    public final QFSlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView btnBack;
    public final Button btnBottom;
    public final TextView tvRank;
    public final ImageView ivavatarBottomDatingpopu;
    public final TextView tvUsername;

    private ActivityDatinggiftpopuBinding(View rootView) {
        this.rootView = rootView;
        // No null checks: a missing ID leaves its field null, and a view of another type fails
        // with a ClassCastException here.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        btnBack = rootView.findViewById(R.id.btn_back);
        btnBottom = rootView.findViewById(R.id.btn_bottom);
        tvRank = rootView.findViewById(R.id.tv_rank);
        ivavatarBottomDatingpopu = rootView.findViewById(R.id.ivavatar_bottom_datingpopu);
        tvUsername = rootView.findViewById(R.id.tv_username);
    }

    public static ActivityDatinggiftpopuBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller puts the root on screen.
        return new ActivityDatinggiftpopuBinding(inflater.inflate(R.layout.activity_datinggiftpopu, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the inflated root, the view to pass to setContentView or add to a parent.
        return rootView;
    }
}
