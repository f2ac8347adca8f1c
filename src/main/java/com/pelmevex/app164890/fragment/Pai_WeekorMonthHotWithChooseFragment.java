/*
 * Pages the hot list from PaiActiveApi into a delegate adapter on a vlayout RecyclerView, keeping
 * the next page to ask for in page. Loading starts in initData and is then driven by the footer
 * state: scrolling to the bottom while it is 1104, or tapping it while it is 1106, sets it to 1103
 * and calls load. Each load reads hot_type from the arguments set by newInstance, so the fragment
 * must be created through it.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.pai.adapter.Pai_Hot_DelegateAdapter;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import api.PaiActiveApi;
import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;

/**
 * The hot pai tab: the hot ranking of pai posts (hot_type: the week or month ranking), 10 a page
 * in Pai_Hot_DelegateAdapter; scrolling to the end loads the next page, a failed footer retries.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * load and both listeners use it, so it must be set in initViews before initData calls load.
     */
    public Pai_Hot_DelegateAdapter adapter;
    public int page = 1;

    /**
     * type is stored in the arguments but not read by this class.
     */
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("type", type);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    public void initViews() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Pai_Hot_DelegateAdapter(getContext(), recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(state -> {
            // 1106 is the state both load failure callbacks set, so only a failed footer retries;
            // it switches to 1103 before loading.
            if (state == 1106) {
                adapter.setFooterState(1103);
                load();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) false means the list cannot move further down; requiring
                // 1104 and setting 1103 before load keeps further scroll events from sending a
                // second request for the same page.
                if (adapter.getFooterState() == 1104 && !rv.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    load();
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        adapter.setFooterState(1103);
        load();
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
    }

    private void load() {
        ApiManager.getInstance().create(PaiActiveApi.class).getHotList(page, getArguments().getInt("hot_type"))
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // page++ hands the adapter the page just loaded and then advances: the
                        // first success passes 1 and leaves page at 2. A failure leaves page
                        // unchanged, so a retry asks for the same page.
                        adapter.refreshData(entity.getData().getFeed(), page++);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        adapter.setFooterState(1106);
                    }
                });
    }
}
