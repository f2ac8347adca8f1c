/*
 * Shows a branch page as tabs. The fragment is created with a tribe id in its arguments, and
 * initViews takes the tab strip and pager from the layout. initData then asks TribeService for
 * that tribe's tab data. On success it builds one DangZhiBuChildFragment per returned tab, with
 * the tab's name as its title, and hands them to a DangZhiBuChildAdapter on the child fragment
 * manager before tying the TabLayout to the ViewPager. A backend refusal or a network failure
 * shows the loading view's failed state, and a tap on it runs initData again.
 */
package com.pelmevex.app164890.fragment.circle;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import service.TribeService;

/**
 * The tribe tab for a user who belongs to a branch: that branch's page, one DangZhiBuChildFragment
 * per tab of the branch (the first page's ext.tabs). Tribe id -1 asks for the user's own branch.
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Same as newInstanceWithTid with tribe id -1.
     */
    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        return newInstanceWithTid(-1, isInMainTab);
    }

    public static DangZhiBuFragment newInstanceWithTid(int tid, boolean isInMainTab) {
        Bundle args = new Bundle();
        // Read back in initData and passed unchanged to every child page, so the children of a -1
        // page also get -1.
        args.putInt("tid", tid);
        args.putBoolean("isInMaintab", isInMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    @Override
    public void initListener() {
        // A tap on the failed view repeats the whole request, starting again from the loading
        // state.
        mLoadingView.setOnFailedClickListener(v -> initData());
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
        // A Bundle without a tid key reads as 0.
        int tid = requireArguments().getInt("tid");
        ApiManager.getInstance().create(TribeService.class).getTribeTabData(tid, "0", "1", "0").enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                mLoadingView.dismissLoadingView();
                // These lists are index-aligned: the title at position i names the page at
                // position i, because both are added in the same loop step.
                List<BaseFragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // If the data, its ext or its tabs is null, both lists stay empty and the pager
                // gets an adapter with no pages.
                if (entity.getData() != null && entity.getData().getExt() != null && entity.getData().getExt().getTabs() != null) {
                    for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : entity.getData().getExt().getTabs()) {
                        fragments.add(DangZhiBuChildFragment.newInstance(tab.getTab_id(), tid));
                        titles.add(tab.getTab_name());
                    }
                }
                // The child fragment manager keeps the tab pages nested in this fragment, and each
                // successful load builds a fresh adapter.
                viewPager.setAdapter(new DangZhiBuChildAdapter(getChildFragmentManager(), fragments, titles));
                // Runs after setAdapter because setupWithViewPager builds the tabs from the
                // pager's current adapter.
                tabLayout.setupWithViewPager(viewPager);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // When the backend answers with a non-success code, its own message text is shown.
                mLoadingView.showFailed(false, entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
