package com.qianfanyun.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import loadmore.LoadMoreCallback;

/**
 * Asks for the next page while the list scrolls down, once the last visible item is within the
 * callback's preload offset of the end — and only when nothing is loading or refreshing and more
 * pages exist.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !callback.isLoadMoreEnabled() || callback.isRefreshing() || callback.isLoading() || !callback.hasMore()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = lastVisiblePosition(layoutManager);
        if (itemCount > 0 && lastVisible >= itemCount - 1 - callback.getPreloadOffset()) {
            callback.onLoadMore();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        if (layoutManager.getChildCount() == 0) {
            return -1;
        }
        return layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
    }
}
