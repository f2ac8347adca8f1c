/*
 * Shows a paged list of red packet share records in a pull-to-refresh list, loading each page from
 * RedPacketShareApi by list type and page number. init wires the adapter and the refresh and
 * scroll listeners, registers on the application bus and requests page 1. Every reload goes
 * through loadNewList, which reads the shared page and dataType fields. Page 1 replaces the
 * adapter's data and later pages append to it. hasMore and requestFinished gate the scroll
 * listener, so the next page is asked for only after the previous request has ended.
 */
package com.pelmevex.app164890.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import callback.ApiCallback;

import api.RedPacketShareApi;

import retrofit2.Call;

import network.ApiManager;

public class RedPacketShareFragment extends BaseFragment {


    /**
     * Page number sent with the next request; refresh, login and a type switch reset it to 1, and
     * the scroll listener increments it before loading.
     */
    public int page = 1;

    /**
     * Set after each successful response; it is true only when the returned list held more than 5
     * entries.
     */
    public boolean hasMore = false;

    /**
     * List type sent to the server; messageHandler toggles it between 1 and 2.
     */
    public int dataType = 1;

    /**
     * False while a request is in flight and true once its callback reaches onAfter, so scrolling
     * cannot start an overlapping page load.
     */
    public boolean requestFinished;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public RedPacketShareAdapter adapter;
    public LinearLayoutManager layoutManager;


    private void initRecyclerView() {

        // The adapter gets messageHandler so it can post messages back to this fragment.
        adapter = new RedPacketShareAdapter(mContext, messageHandler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * The bundle attached as arguments carries no values.
     */
    public static RedPacketShareFragment newInstance() {
        Bundle bundle = new Bundle();
        RedPacketShareFragment myAccountFragment = new RedPacketShareFragment();
        myAccountFragment.setArguments(bundle);
        return myAccountFragment;
    }

    private void reloadFirstPage() {
        page = 1;
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        loadNewList();
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates the fragment; any what other than 1103 or 1 is ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1103:
                    //加载当前页
                    loadNewList();
                    break;
                case 1:
                    //切换列表类型并从第一页重新加载
                    if (dataType == 1) {
                        dataType = 2;
                    } else {
                        dataType = 1;
                    }
                    page = 1;
                    loadNewList();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests the page in the page field for the current dataType; the result replaces or extends
     * the adapter's data depending on whether page is 1.
     */
    private void loadNewList() {
        requestFinished = false;
        ApiManager.getInstance().create(RedPacketShareApi.class).getRedPacketShareList(dataType, page).enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                if (swipeRefreshLayout != null) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // Page 1 passes the whole data bean with the current type, even when it is null;
                // later pages append only the list, and nothing is added when the data is null.
                if (page == 1) {
                    adapter.setData(dataType, data.getData());
                } else if (data.getData() != null) {
                    adapter.addData(data.getData().getList());
                }
                // Example: 6 returned entries set footer state 1104 and allow another page; 5 or
                // fewer, or a null list, set 1105 and stop paging.
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }

            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int code) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a loading view, a failure shows its error state and a tap retries the same
                // page; without one, the footer is set to 1106.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadNewList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int other) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // This path shows the response's ret value rather than the other argument.
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadNewList();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                requestFinished = true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        initRecyclerView();
        setListener();
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        // Registered before the first load and unregistered in onDestroy, so onEvent receives
        // login events for the fragment's lifetime.
        MyApplication.getBus().register(this);
        loadNewList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called by the application bus on a login event; shows the loading view and reloads page 1 of
     * the current type.
     */
    public void onEvent(LoginEvent event) {
        if (null != mLoadingView) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        loadNewList();
    }


    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 of the current type, which replaces the
                // adapter's data.
                page = 1;
                loadNewList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            public int dy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops and all of these hold: the last
                // visible position is the adapter's last item (for 11 items, position 10), no
                // request is running, the previous page reported more, and the last scroll moved
                // down.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && requestFinished && hasMore && dy > 0) {
                    adapter.setFooterState(1103);
                    // The page is advanced before the request, so onSuc sees a page above 1 and
                    // appends.
                    page = page + 1;
                    loadNewList();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Records the position and direction of every scroll so onScrollStateChanged can
                // test them when the list comes to rest.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
