/*
 * Shows the user's pais as info-flow modules. A VirtualLayoutManager and the RecyclerView's own
 * view pool are shared with InfoFlowDelegateAdapter. Only one request shape is sent,
 * getMyForumList(0, 1, 0L). On success the modules are cleared and the new data is added. The
 * footer then goes straight to no-more, because no further page is ever asked for.
 */
package com.pelmevex.app164890.activity.My.mypai;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The user's own pais (CashApi.getMyForumList type 0) as info-flow rows; a pull reloads.
 */
public class MyPaiListFragment extends BaseFragment {

    private InfoFlowDelegateAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // The adapter must get this same layout manager, because it lays out its modules through
        // it.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Passing the recycler's pool lets the adapter's modules share recycled views.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        // A pull runs the same full reload as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        loadData();
    }

    private void loadData() {
        // The arguments never change, so every load fetches the same first page.
        ApiManager.getInstance().create(CashApi.class).getMyForumList(0, 1, 0L).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // cleanDataWithNotify runs before addData, so a reload replaces the modules
                // instead of doubling them.
                adapter.cleanDataWithNotify();
                adapter.addData(data.getData());
                // Set to no-more after every success, because the screen never loads a second
                // page.
                adapter.setFooterState(InfoFlowDelegateAdapter.FOOTER_NO_MORE);
                // A null feed and an empty feed both show the empty view.
                if (data.getData().getFeed() == null || data.getData().getFeed().isEmpty()) {
                    mLoadingView.showEmpty(false, "还没有发布");
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A non-success return code shows the failed view with that code.
                mLoadingView.showFailed(false, ret);
            }

            @Override
            public void onAfter() {
                // Stops the pull indicator once the call has finished.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
