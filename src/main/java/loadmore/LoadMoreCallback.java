package loadmore;

/**
 * What a scroll-driven pre-loader asks the list owner: how early to load, whether a refresh or a
 * load is running, whether more pages exist, and what to do to load the next page.
 */
public interface LoadMoreCallback {

    /** How many items before the end the next page starts loading. */
    int getPreloadOffset();

    default boolean isRefreshing() {
        return false;
    }

    default boolean isLoadMoreEnabled() {
        return true;
    }

    boolean isLoading();

    boolean hasMore();

    void onLoadMore();
}
