/*
 * Shows one list of forum module data in a RecyclerView, with pull-to-refresh and loading more
 * pages on scroll. Every load goes through loadData, which asks CashApi.getMyForumList for the
 * page held in `page`. On success the first page replaces the adapter's data and later pages are
 * appended to it. The `page` and `loading` fields are shared by the refresh listener, the scroll
 * listener and the request callbacks: refresh resets `page`, reaching the bottom increments it,
 * and onAfter clears `loading`. When the first page fails, mLoadingView shows the failure, and its
 * retry buttons call loadData again.
 */
package com.pelmevex.app164890.activity.My.myforums;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import network.ApiManager;

public class MyReplyForumListFragment extends BaseFragment {
    public static final int PAGE_SIZE = 10;
    /**
     * The page number that makes onSuc clear the list before adding, and that makes errors show
     * the full-screen failure view instead of only a footer state.
     */
    public static final int FIRST_PAGE = 1;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public InfoFlowDelegateAdapter delegateAdapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set while a request is in flight and cleared in onAfter. The scroll listener checks it so
     * that a second idle event during a request cannot start another load.
     */
    public boolean loading = false;
    /**
     * The 1-based page number sent with each request. It is reset to FIRST_PAGE on refresh and
     * incremented before each load-more request.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_reply_forum_list;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to FIRST_PAGE makes onSuc call cleanDataWithNotify before adding, so
                // a refresh replaces the list instead of appending to it.
                page = FIRST_PAGE;
                loadData();
            }
        });

        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter shares the RecyclerView's recycled view pool and the VirtualLayoutManager,
        // and the divider is built from the adapter's sub-adapter list.
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //屏幕停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == delegateAdapter.getItemCount()) {

                    if (delegateAdapter.canLoadMore() && !loading) {
                        // The flag is set before page++ so that the page is advanced only once per
                        // load-more.
                        loading = true;
                        page++;
                        delegateAdapter.setFooterState(1103);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Retrying after a failure or an empty result reloads the current `page` with the loading
        // view shown again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });

        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        // The first load uses page 1 from the field's initial value and shows the full loading
        // view until onSuc dismisses it.
        mLoadingView.showLoading(false);
        loadData();
    }


    public void loadData() {
        // `loading` stays true until onAfter resets it. The call passes a fixed 1 and 0L together
        // with the current page.
        loading = true;
        ApiManager.getInstance().create(CashApi.class).getMyForumList(1, page, 0L).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> bean, int page) {
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {

                try {
                    // A ret of 0 is the success path; any other ret is handled in the else branch
                    // below.
                    if (dataEntityBaseEntity.getRet() == 0) {
                        if (mLoadingView.isShowing()) {
                            mLoadingView.dismissLoadingView();
                        }
                        // The footer gets 1104 if any of top, head or feed holds at least one
                        // entry; a page with all three empty or null gets 1105.
                        if ((dataEntityBaseEntity.getData().getTop() != null && dataEntityBaseEntity.getData().getTop().size() > 0) ||
                                (dataEntityBaseEntity.getData().getHead() != null && dataEntityBaseEntity.getData().getHead().size() > 0) ||
                                (dataEntityBaseEntity.getData().getFeed() != null && dataEntityBaseEntity.getData().getFeed().size() > 0)) {
                            delegateAdapter.setFooterState(1104);
                        } else {
                            delegateAdapter.setFooterState(1105);
                        }

                        if (page == FIRST_PAGE) {
                            delegateAdapter.cleanDataWithNotify();
                            delegateAdapter.addData(dataEntityBaseEntity.getData());
                        } else {
                            delegateAdapter.addData(dataEntityBaseEntity.getData());
                        }
                    } else {
                        // The footer state 3 is replaced by 1106 on later pages. On the first page
                        // the loading view shows the failure with the server's ret value.
                        delegateAdapter.setFooterState(3);
                        if (page == FIRST_PAGE) {
                            mLoadingView.showFailed(false, dataEntityBaseEntity.getRet());
                        } else {
                            delegateAdapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // After a transport failure the footer is set to 1106 on every page, and only
                    // the first page also shows the full-screen failure with the code.
                    delegateAdapter.setFooterState(1106);
                    if (page == FIRST_PAGE) {
                        mLoadingView.showFailed(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner and clears `loading`, so that a later
                    // scroll to the bottom can request the next page.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
