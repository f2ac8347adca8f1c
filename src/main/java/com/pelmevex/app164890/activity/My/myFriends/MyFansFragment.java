/*
 * Lists the user's followers through MyFollowsAdapter. The list requests only the first page of
 * getMyFriends, with both arguments set to 1. A pull reloads the list, and so does any message the
 * adapter sends to the Handler it is given. Each successful load clears the adapter before adding
 * the feed, which keeps reloads from piling up rows.
 */
package com.pelmevex.app164890.activity.My.myFriends;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.adapter.MyFollowsAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The users who follow the user (CashApi.getMyFriends type 1, first page), each with its follow
 * button; a pull or the adapter's message reloads.
 */
public class MyFansFragment extends BaseFragment {

    private MyFollowsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public void initData() {
        swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(this::requestData);
        // The Handler's callback reloads on any message, whatever it holds. Returning true marks
        // the message as handled.
        adapter = new MyFollowsAdapter(getContext(), new Handler(msg -> {
            requestData();
            return true;
        }));
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Both arguments are fixed, so every reload asks for the same first page.
        ApiManager.getInstance().create(CashApi.class).getMyFriends(1, 1).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                // Clearing first makes each success replace the rows instead of appending to them.
                adapter.clear();
                adapter.addData(data.getData().getFeed());
                // The footer is set to 2 after every successful load, however many rows came back.
                adapter.setFooterState(2);
                // An empty feed shows the empty view in place of the list.
                if (data.getData().getFeed().isEmpty()) {
                    mLoadingView.showEmpty(false, "还没有粉丝");
                } else {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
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
