package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A paged module list: pull to refresh reloads page 1, scrolling near the end asks for the next
 * page. The owner loads the page it is asked for ({@link RefreshListener}) and reports back with
 * {@link #onSuccess} or {@link #onFailure}.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    /** Asked to load the given page (1 on refresh). */
    public interface RefreshListener {
        void refrishOrLoadMore(int page);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager layoutManager;
    private BaseQfDelegateAdapter adapter;
    private RefreshListener refreshListener;
    private LoadingView loadingView;
    private int mPage = 1;
    private boolean loading;
    private boolean hasMore = true;
    private String emptyText;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                hasMore = true;
                requestPage();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && hasMore && !loading && adapter != null
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    requestPage();
                }
            }
        });
    }

    private void requestPage() {
        if (refreshListener != null) {
            loading = true;
            refreshListener.refrishOrLoadMore(mPage);
        }
    }

    public QfPullRefreshRecycleView setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    /** The full-screen view that shows failure or emptiness of the first page. */
    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /** The text an empty first page shows instead of the loading view's own. */
    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public QfPullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public void setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** The page the next load asks for, from 1. */
    public int getmPage() {
        return mPage;
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return layoutManager;
    }

    /** Shows a loaded page: page 1 replaces the list, later pages append their feed. */
    public void onSuccess(BaseEntity<ModuleDataEntity.DataEntity> result) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        ModuleDataEntity.DataEntity data = result.getData();
        boolean pageHasItems = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        if (mPage == 1) {
            adapter.setData(data);
            boolean headEmpty = data == null || data.getHead() == null || data.getHead().isEmpty();
            if (!pageHasItems && headEmpty && loadingView != null) {
                if (emptyText != null) loadingView.showEmpty(false, emptyText);
                else loadingView.showEmpty(false);
            }
        } else if (pageHasItems) {
            adapter.addData(data.getFeed());
        }
        hasMore = pageHasItems;
        adapter.setFooterState(hasMore ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
        if (pageHasItems) {
            mPage++;
        }
    }

    /** A failed first page shows the failure screen; a failed later page shows it in the footer. */
    public void onFailure(int code) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
        } else if (adapter != null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        }
    }

    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** The next load asks for page 1 again. */
    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }
}
