/*
 * Shows a paged, pull-to-refresh list of friend entries fetched with getMyFriends. requestData
 * fetches the current page, and its callbacks fill MyFollowsAdapter, set the footer state and
 * recompute noMoreData. The scroll listener, the swipe listener, the two onEvent handlers and
 * handler message 1 are the entry points that set page and call requestData. page and noMoreData
 * are shared between these paths and the async callbacks, which read page as it stands when the
 * response arrives. The callbacks use adapter, which initViews creates, and the bus registration
 * made in initViews is undone in onDestroy.
 */
package com.pelmevex.app164890.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.adapter.MyFollowsAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;
import com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent;
import com.wangjing.utilslibrary.LogUtil;

import callback.ApiCallback;

import event.FollowRefreshEvent;

import api.CashApi;

import retrofit2.Call;

import network.ApiManager;

public class MyFollowsFragment extends BaseFragment {

    /**
     * Page numbers start at 1; onRefresh and the onEvent handlers write the literal 1, so this is
     * the value they reset to.
     */
    public static final int FIRST_PAGE = 1;
    /**
     * A response with fewer feed items than this marks the last page; with this many or more,
     * another page is assumed.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public MyFollowsAdapter adapter;

    public int page = FIRST_PAGE;
    public boolean noMoreData = false;//是否加载完了

    /**
     * Passed to MyFollowsAdapter in initViews; a message with what == 1 reruns requestData for the
     * current page without changing it. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    requestData();
                    break;
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public void initData() {
        // The first load uses page as initialised, which is FIRST_PAGE.
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus stops delivering onEvent calls to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    private void requestData() {
        // The callbacks below drop a response whose page is no longer the current one.
        final int requestPage = page;
        // The first argument is always 0 here; only page varies between calls.
        ApiManager.getInstance().create(CashApi.class).getMyFriends(0, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                // Example: a pull-to-refresh sets page to 1 while a page-3 request is in flight;
                // when page 3 returns, requestPage is 3 and page is 1, so its items are not
                // appended to the fresh list.
                if (requestPage != page) {
                    return;
                }
                try {
                    mLoadingView.dismissLoadingView();
                    // A non-zero ret, a missing body or a missing feed list counts as failure:
                    // footer state 3, and on the first page the full-screen failed view with a
                    // tap-to-retry that reruns requestData for the same page.
                    if (data.getRet() != 0 || data.getData() == null || data.getData().getFeed() == null) {
                        adapter.setFooterState(3);
                        if(page ==FIRST_PAGE){
                            mLoadingView.showFailed(false, data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestData();
                                }
                            });
                        }
                        // Ends any pull-to-refresh spinner on this early return too, since the
                        // later reset is skipped.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        return;
                    }

                    int count = data.getData().getFeed().size();
                    if (page == FIRST_PAGE) {
                        // Clearing only on the first page makes a refresh replace the list, while
                        // later pages append to it.
                        adapter.clear();

                        if (count == 0) {
                            // An empty first page shows the empty-state view; addData still runs
                            // with the empty list and the footer becomes 2.
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "去关注些大神吧");
                        }
                    }
                    adapter.addData(data.getData().getFeed());
                    updateFooterState(count);
                    // Example: 10 items give noMoreData false and footer 1, so the next scroll to
                    // the end loads page+1; 7 items give true and footer 2, and scroll loading
                    // stops until page is reset.
                    if (count < PAGE_SIZE) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }

                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
                if (requestPage != page) {
                    return;
                }
                // Same failure handling as the bad-body case in onSuc, with the server's ret
                // passed to the failed view.
                adapter.setFooterState(3);
                if(page ==FIRST_PAGE){
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData();
                        }
                    });
                }
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable throwable, int errorCode) {
                if (requestPage != page) {
                    return;
                }
                try {
                    // On a transport failure the failed view gets the callback's errorCode rather
                    // than a ret from a body.
                    adapter.setFooterState(3);
                    // Later pages only change the footer; page stays incremented and noMoreData
                    // stays true, so a handler message 1 requests that same page again.
                    if(page ==FIRST_PAGE){
                        mLoadingView.showFailed(false, errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void initViews() {
        // The check keeps a second initViews call from registering twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging; noMoreData is recomputed when the first page arrives.
                page = 1;
                requestData();
            }
        });
        adapter = new MyFollowsAdapter(getContext(), handler);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // lastVisiblePosition comes from onScrolled; when the list settles with the final
                // adapter position visible, the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (!noMoreData) {
                        // Set before the request goes out so further idle events at the bottom do
                        // not start a second load while this one is pending; the success callback
                        // sets it again from the item count.
                        noMoreData = true;
                        page++;
                        requestData();
                        LogUtil.e("onScrollStateChanged==》", "到底啦");
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll step because onScrollStateChanged receives no position
                // of its own.
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    // footer state 1 after a full page, 2 after a short (last) page
    private void updateFooterState(int count) {
        if (count >= PAGE_SIZE) {
            adapter.setFooterState(1);
        } else if (count >= 0 && count < PAGE_SIZE) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Any follow update delivered on the bus reloads from the first page, which clears and refills
     * the list.
     */
    public void onEvent(UpdateMyFollowEvent event) {
        try {
            page = 1;
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same first-page reload as the UpdateMyFollowEvent handler.
     */
    public void onEvent(FollowRefreshEvent event) {
        try {
            page = 1;
            requestData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
