/*
 * Hosts the user's gift pages in a ViewPager with tabs. init first inflates and binds the layout,
 * then sends a user who is not logged in to LoginActivity and finishes. Only a logged-in user gets
 * the title, the pager with its tab strip, and the close button.
 */
package com.pelmevex.app164890.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.fragment.adapter.MyGiftPagerAdapter;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;

import account.UserManager;

public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    public MyGiftPagerAdapter pagerAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        setSlideBack();
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // Returning here skips initPager and the close listener, so neither is set up for a
            // user who is not logged in.
            return;
        }
        setUniversalTitle(tvTitle);
        initPager();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void initPager() {
        // The adapter is set on the pager before the tab strip is linked, so the pager already has
        // its pages when the strip attaches to it.
        pagerAdapter = new MyGiftPagerAdapter(getSupportFragmentManager());
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }
}
