package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A vertical list with pull-to-refresh and paging. Pages count from 1; a refresh goes back to
 * page 1. When the list is scrolled to its end and the last page came back full (pageSize
 * items), the next page is asked for through the load listener given to initAdapter. Loaded
 * items are handed back with addData.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    /**
     * Asked to load a page of pageSize items.
     */
    public interface OnLoadListener {
        void onLoad(int page, int pageSize);
    }

    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private OnLoadListener loadListener;
    private int mPage = 1;
    private int mPageSize = 10;
    private boolean loading;
    private boolean hasMore = true;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            resetPage();
            requestPage();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && loadMoreEnabled && hasMore && !loading && !rv.canScrollVertically(1)) {
                    mPage++;
                    requestPage();
                }
            }
        });
    }

    private void requestPage() {
        if (loadListener == null) {
            setRefreshing(false);
            return;
        }
        loading = true;
        loadListener.onLoad(mPage, mPageSize);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the adapter and the listener that loads pages.
     */
    public void initAdapter(RecyclerView.Adapter<?> adapter, OnLoadListener listener) {
        this.loadListener = listener;
        setAdapter(adapter);
    }

    public PullRefreshRecycleView enablePullRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public PullRefreshRecycleView enableLoadMore(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    public void setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public int getmPage() {
        return mPage;
    }

    /**
     * Back to page 1; the next addData replaces the rows.
     */
    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }

    /**
     * Takes a loaded page: page 1 replaces the rows, later pages are appended. A page shorter than
     * pageSize is the last one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addData(List data) {
        loading = false;
        setRefreshing(false);
        int size = data == null ? 0 : data.size();
        hasMore = size >= mPageSize;
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
            if (mPage == 1) {
                quickAdapter.setNewData(data);
            } else {
                quickAdapter.addData(data);
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The page asked for last could not be loaded: it will be asked for again on the next scroll
     * to the end.
     */
    public void loadMoreFailed() {
        loading = false;
        setRefreshing(false);
        if (mPage > 1) {
            mPage--;
        }
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }
}
