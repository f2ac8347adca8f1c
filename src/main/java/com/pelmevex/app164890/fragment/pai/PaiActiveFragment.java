/*
 * Shows one tab of activity modules in a pull-to-refresh list, fetched from PaiActiveApi with the
 * tab id and the page tracked by the list view. Nothing loads until onLazyLoad, which registers on
 * the application bus, builds the delegate adapter, reads the tab id and requests the first page.
 * Refresh and load-more from the list both call the same loadList. Results and failures are handed
 * to the list view, and bus events update single items in place. scrollToTopAndRefresh scrolls up,
 * then reloads from the first page after one second.
 */
package com.pelmevex.app164890.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.pai.adapter.Pai24hActiveAdapter;
import com.pelmevex.app164890.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.LogUtil;

import callback.ApiCallback;

import api.PaiActiveApi;

import event.ActiveUpdateEvent;

import retrofit2.Call;

import network.ApiManager;

/**
 * 拍客活动tab页面
 */
public class PaiActiveFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    QfPullRefreshRecycleView recyclerView;

    public PaiActiveDeletgateAdapter delegateAdapter;

    /**
     * Tab id sent with every request; it is 0 until onLazyLoad reads it from the arguments.
     */
    public int tabId = 0;

    public Pai24hActiveAdapter active24hAdapter;

    @Override
    public void onLazyLoad() {
        MyApplication.getBus().register(this);
        initAdapters();

        // getArguments is non-null only when the fragment was made through newInstance; a bundle
        // without tab_id yields 0.
        tabId = getArguments().getInt("tab_id");

        mLoadingView.showLoading(false);
        loadList();
    }

    private void loadList() {
        // The page comes from the list view, which advances or resets it, so this method takes no
        // page argument.
        ApiManager.getInstance().create(PaiActiveApi.class).getActiveList(recyclerView.getmPage(), tabId)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // Stops the pull-to-refresh indicator after every outcome handled here.
                        recyclerView.stopRefresh();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        recyclerView.onFailure(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int other) {
                        // Unlike onFail, this path dismisses the loading view before passing the
                        // code in other to the list view.
                        mLoadingView.dismissLoadingView();
                        recyclerView.onFailure(other);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        mLoadingView.dismissLoadingView();
                        recyclerView.onSuccess(data);
                    }
                });
    }

    private void initAdapters() {
        // A zero change duration makes updateItem refreshes redraw without the change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the list's recycled view pool and layout manager.
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setRefreshListener(new QfPullRefreshRecycleView.RefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // The page argument is ignored because loadList reads the page from the list view.
                loadList();
            }
        });
        recyclerView.setLoadingView(mLoadingView);
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public static PaiActiveFragment newInstance(int tabId) {
        PaiActiveFragment pai24hActiveFragment = new PaiActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        pai24hActiveFragment.setArguments(bundle);
        return pai24hActiveFragment;
    }

    /**
     * Called by the application bus; only an event flagged as updated replaces the item at its
     * position with its data.
     */
    public void onEventMainThread(ActiveUpdateEvent event) {
        LogUtil.e("onEventMainThread", "24 active: " + event.isUpdated());
        if (event.isUpdated()) {
            delegateAdapter.updateItem(event.getPosition(), event.getData());
        }
    }

    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            // Example: with item 50 at the top, the list jumps to 20 first, so the smooth scroll
            // covers at most 20 positions.
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After a one-second delay the footer is set to state 5, the list view's page is
            // reset, and the first page is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    delegateAdapter.setFooterState(5);
                    recyclerView.resetPage();
                    loadList();
                }
            }, 1000L);
        }
    }
}
