/*
 * Lists the user's collected items as two-line rows of title and description. The request passes
 * the favorite_id argument, or 0 when there are no arguments. initData wires the pull-to-refresh,
 * the list and the first load. loadData replaces the whole list on success and then shows either
 * the empty view or the content. A tap on a row jumps to that item's desc_direct link.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The user's collected items (CashApi.getCollectList), all of them or those of the folder in the
 * argument favorite_id; a pull reloads, a tap opens the item's link.
 */
public class MyCollectFragment extends BaseFragment {

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created with null data and filled only through setNewData in loadData.
     */
    private final BaseQuickAdapter<InfoFlowTitleModelEntity> adapter = new BaseQuickAdapter<InfoFlowTitleModelEntity>(android.R.layout.simple_list_item_2, null) {
        @Override
        public void convert(@NonNull BaseViewHolder holder, InfoFlowTitleModelEntity item) {
            holder.<TextView>getView(android.R.id.text1).setText(item.getTitle());
            holder.<TextView>getView(android.R.id.text2).setText(item.getDesc_content());
            // The listener is set again on every bind, so a recycled row always opens the item it
            // is showing now.
            holder.itemView.setOnClickListener(v -> ChannelJumpUtils.jump(mContext, item.getDesc_direct(), false));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void initData() {
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The full-screen loading view appears only before the first load. Later pulls show only
        // the swipe indicator.
        mLoadingView.showLoading();
        loadData();
    }

    private void loadData() {
        // Bundle.getInt returns 0 for a missing key, so a missing argument and missing arguments
        // both request with 0.
        int favoriteId = getArguments() == null ? 0 : getArguments().getInt("favorite_id");
        ApiManager.getInstance().create(CashApi.class).getCollectList(favoriteId).enqueue(new ApiCallback<BaseEntity<List<InfoFlowTitleModelEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<InfoFlowTitleModelEntity>> data) {
                // setNewData replaces the list, so a pull reload never duplicates items.
                adapter.setNewData(data.getData());
                // The count is checked after the list is replaced, so an empty or null result
                // shows the empty view.
                if (adapter.getItemCount() == 0) {
                    mLoadingView.showEmpty(false, "还没有收藏");
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowTitleModelEntity>> data, int ret) {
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
