/*
 * Hosts the friends screen as a tabbed ViewPager whose tab titles come from the server. init sends
 * a signed-out user to login, reads which tab to open from a view intent's type query parameter or
 * a toFans extra, then shows loading and calls loadTabs. loadTabs fetches the first page of
 * getMyFriends only for its ext tab list, builds MyFriendPagerAdapter from those names and selects
 * the second tab when type is "1".
 */
package com.pelmevex.app164890.activity.My.myFriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.adapter.MyFriendPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import account.UserManager;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import network.ApiManager;

public class MyFriendActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    public MyFriendPagerAdapter pagerAdapter;
    /**
     * Static, so the titles are shared by every instance and keep the last loaded values; its two
     * slots cap how many tabs the response may carry.
     */
    public static String[] tabNames = new String[2];
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_friend);
        ButterKnife.bind(this);
        setSlideBack();
        // A signed-out user is sent to LoginActivity and this screen closes; the return skips tab
        // loading.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        try {
            if (getIntent() != null) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) { // scheme 协议进入
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        type = uri.getQueryParameter("type");
                    }
                } else {
                    // For a plain intent, toFans true maps to the same type value "1" that a view
                    // intent can pass in its query.
                    boolean toFans = getIntent().getBooleanExtra("toFans", false);
                    if (toFans) {
                        type = "1";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLoadingView.showLoading(true);
        initView();
        loadTabs();
    }

    @Override
    public void setAppTheme() {

    }


    private void initView() {

        tv_title.setText("我的好友");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void loadTabs() {
        ApiManager.getInstance().create(CashApi.class).getMyFriends(0, 1).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                mLoadingView.dismissLoadingView();
                // The response must carry a data body with ext tabs; each tab name fills tabNames
                // at the same index.
                for (int i = 0; i < data.getData().getExt().getTabs().size(); i++) {
                    tabNames[i] = data.getData().getExt().getTabs().get(i).getTab_name();
                }

                pagerAdapter = new MyFriendPagerAdapter(getSupportFragmentManager(), tabNames);
                viewpager.setAdapter(pagerAdapter);

                // With two tabs this keeps both pages' fragments alive while switching.
                viewpager.setOffscreenPageLimit(2);
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mTabLayout.setupWithViewPager(viewpager);
                mTabLayout.setTabsFromPagerAdapter(pagerAdapter);

                if (!TextUtils.isEmpty(type)&&type.equals("1")){
                    // setupWithViewPager links the two, so selecting tab index 1 also moves the
                    // ViewPager to its second page.
                    mTabLayout.getTabAt(1).select();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
                // Only the failed view is shown here; no tabs are built.
                mLoadingView.showFailed(data.getRet());
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable throwable, int errorCode) {
                mLoadingView.showFailed(errorCode);
            }
        });
    }
}
