package com.pelmevex.app164890.fragment.channel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.TopJiaoYouFragment;
import com.pelmevex.app164890.fragment.home.HomeForumFragment;
import com.pelmevex.app164890.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app164890.fragment.home.HomeTopicFragment;
import com.pelmevex.app164890.fragment.pangolin.TopNovelOrVideoFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import service.ForumService;

/**
 * A channel page (the configured home channel, or the dynamic, circle, find and my tabs by
 * cid): its columns from the backend as tabs, each column the page for its type. Its arguments
 * carry the channel id and, from the main tab, the tab name.
 */
public class ChannelFragment extends BaseHomeFragment {

    public final List<JSONObject> columns = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static ChannelFragment newInstance(int channelId, boolean isInMainTab, String title, boolean showBack) {
        Bundle args = new Bundle();
        args.putString("cid", String.valueOf(channelId));
        args.putBoolean("isInMaintab", isInMainTab);
        args.putString("top_tab_name", title);
        args.putBoolean("showBack", showBack);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceFromBundle(Bundle bundle, boolean showBack) {
        Bundle args = new Bundle(bundle);
        args.putBoolean("showBack", showBack);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Whether a column leaves pull-to-refresh to its channel. A channel page has no refresh of
     * its own, so each column keeps its own.
     */
    public static boolean isRefreshDisabled(Fragment column) {
        return false;
    }

    /**
     * Whether the channel page is currently shown to the user.
     */
    public boolean isChannelVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tab_channel);
        viewPager = rootView.findViewById(R.id.vp_channel);
    }

    @Override
    public void initListener() {
    }


    @Override
    public void onModuleReady(Module module) {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void initData() {
        mLoadingView.showLoading(false);
        ApiManager.getInstance().create(ForumService.class).getChannelColumns(requireArguments().getString("cid"))
                .enqueue(new ApiCallback<BaseEntity<List<JSONObject>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<JSONObject>> entity) {
                        mLoadingView.dismissLoadingView();
                        columns.clear();
                        if (entity.getData() != null) {
                            columns.addAll(entity.getData());
                        }
                        viewPager.setAdapter(new ColumnPagerAdapter());
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<JSONObject>> entity, int ret) {
                        mLoadingView.showFailed(false, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<JSONObject>>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * One page per column: an "info_flow" column lists its modules, a "topic" column its topic's
     * pais, a "cloud" column its content page, a "jiaoyou" column its dating cards, a "forum" column is the home forum column of its forum.
     */
    public class ColumnPagerAdapter extends FragmentPagerAdapter {

        public ColumnPagerAdapter() {
            super(getChildFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            JSONObject column = columns.get(position);
            ChannelAuthEntity auth = new ChannelAuthEntity();
            auth.setTag(column.getString("tag"));
            int channelId = Integer.parseInt(requireArguments().getString("cid"));
            if ("info_flow".equals(column.getString("type"))) {
                return HomeInfoFlowFragment.newInstance(column.getIntValue("tab_id"), channelId, true, auth);
            }
            if ("topic".equals(column.getString("type"))) {
                return HomeTopicFragment.newInstance(column.getIntValue("tab_id"), channelId, true, auth);
            }
            if ("cloud".equals(column.getString("type"))) {
                return TopNovelOrVideoFragment.newInstance(column.getIntValue("tab_id"), channelId, true, auth);
            }
            if ("jiaoyou".equals(column.getString("type"))) {
                return TopJiaoYouFragment.newInstance(column.getIntValue("tab_id"), channelId, true, auth);
            }
            return HomeForumFragment.newInstance(column.getIntValue("tab_id"), channelId, true, auth);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getString("name");
        }

        @Override
        public int getCount() {
            return columns.size();
        }
    }
}
