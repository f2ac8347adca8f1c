/*
 * Screen with two tabs held in a ViewPager under a sliding tab strip, which requires a logged-in
 * user. init first checks the login: if there is none, it opens LoginActivity, finishes, and
 * returns before any view setup. Otherwise it replaces the first tab title with the configured
 * name and builds the pager. Both the back key and rl_finish simply finish the activity.
 */
package com.pelmevex.app164890.activity.My.mypai;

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
import com.pelmevex.app164890.activity.adapter.MyPaiPagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import account.UserManager;

public class MyPaiActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public MyPaiPagerAdapter pagerAdapter;
    /**
     * Static, so when init overwrites element 0 the change stays in this shared array for every
     * later instance, and the pager adapter receives the updated array.
     */
    public static String[] titles = new String[]{"我的", "我回复的"};

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();
        // Returning here keeps initView from wiring views for an activity that is already
        // finishing.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        titles[0] = ConfigHelper.getPaiName(mContext);
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 keeps the neighbouring pages' fragments alive, so with two tabs both stay
        // loaded when switching.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(viewpager);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tvTitle);
    }
}
