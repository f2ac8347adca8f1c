/*
 * Shows a paged two-column staggered feed from the forum topic endpoint, with an optional header
 * row that links to a tag screen. onLazyLoad binds the views and listeners, then loadCachedData
 * shows any cached first page before requestData fetches fresh data. Each successful response goes
 * through onSuc into processData, which replaces the list and cache on page 1 or appends on later
 * pages, then advances page. The fields page, cursor, loading and hasMore are shared by the
 * request callbacks, the load-more listener and the refresh paths, and resetState rewinds page and
 * cursor before any full reload. Bus events for login and tag changes trigger a reload, and the
 * bus subscription lasts from onLazyLoad to onDestroyView.
 */
package com.pelmevex.app164890.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.PaiTagActivity;
import com.pelmevex.app164890.entity.home.HomeTopicEntity;
import com.pelmevex.app164890.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.pelmevex.app164890.util.ClientInfo;
import com.pelmevex.app164890.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import cache.ModuleCache;

import service.ForumService;

import retrofit2.Call;

import network.ApiManager;

import loadmore.LoadMoreCallback;
import callback.ApiCallback;
import event.TagEvent;
import prefs.PrefsStore;

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout topLayout;
    public RImageView topicIcon;
    public TextView topicName;
    public TextView topicContent;
    public CoordinatorLayout coordinatorLayout;
    public ColumnTopicAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public ModuleCache cache;
    /**
     * Built in setUpList from tabId, for example tabId 5 gives "topic_cache_key5", so each tab
     * keeps its own cached first page.
     */
    public String cacheKey = null;
    /**
     * Next page to request; it starts at 1, is incremented by processData after each non-null
     * page, and is set back to 1 by resetState.
     */
    public int page = 1;
    /**
     * Paging cursor sent with each request and replaced by the server's value after a successful
     * response; "0" is the starting value that resetState restores.
     */
    public String cursor = "0";
    /**
     * Set true while a request is pending and false in onAfter, so the load-more listener does not
     * start a second request on top of it.
     */
    public boolean loading = false;
    public boolean hasMore = true;
    public CommonBehavior behavior;
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @Override
    public int getContentLayoutId() {
        // Only the in-channel flag is read here; it must be known before setUpList, which passes
        // it to the header behavior and the refresh setup.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void onLazyLoad() {
        // Order matters: setUpList must run before loadCachedData, because the cache key and the
        // views used by processData are assigned there.
        mLoadingView.showLoading(false);
        // The check avoids registering twice if lazy loading runs again for the same instance;
        // onDestroyView undoes this.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        setUpList();
        initListeners();
        loadCachedData();
    }

    @Override
    public void onModuleReady(Module module) {

    }

    private void initListeners() {
        // Posted so the spinner is set after the layout has been attached, showing a refresh state
        // while the first request runs.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh is enabled only when the list cannot
                    // scroll further up, that is, when it sits at the top; inside a channel the
                    // enabled state set once in setUpList is left alone.
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadOffset() {
                // Preload offset handed to RecyclerViewMoreLoader, which decides from it when to
                // call onLoadMore.
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Set before the request so that isLoading reports true at once, even before
                // requestData sets it again.
                loading = true;
                adapter.setFooterState(1103);
                requestData();
            }
        }));
    }

    private void setUpList() {
        swipeRefreshLayout = (SwipeRefreshLayout) getContentView()
                .findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview_topic);
        topLayout = getContentView().findViewById(R.id.ll_topic_top);
        topicIcon = getContentView().findViewById(R.id.smv_topic);
        topicName = getContentView().findViewById(R.id.tv_topic_name);
        topicContent = getContentView().findViewById(R.id.tv_topic_content);

        coordinatorLayout= getContentView().findViewById(R.id.nested_coordinatorlayout);
        initExtraViews();
        // The key is assigned here, so clearCache and loadCachedData only work after setUpList has
        // run.
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(context);
        // Two columns of vertically scrolling items; the scroll helpers below read the first
        // visible position of each span through this manager.
        layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Attaches a behavior to the header row with the listed settings (bottom gravity, distance
        // 100, duration 400); show() is called on it whenever the list is sent back to the top.
        behavior=CommonBehavior.from(topLayout).setGravity(Gravity.BOTTOM).setInChannel(isInChannel)
                .setDistance(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            // Inside a channel, pull-to-refresh is enabled or disabled once, according to
            // ChannelFragment.isRefreshDisabled for this fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }
    }

    // Hook for subclasses to set up additional views.
    public void initExtraViews() {

    }

    /**
     * Packs the tab, channel, in-channel flag and channel auth into the arguments; only
     * "is_in_channel" is read in this class.
     */
    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean b, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", b);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment homeTopicFragment = new HomeTopicFragment();
        homeTopicFragment.setArguments(bundle);
        return homeTopicFragment;
    }

    /**
     * On page 1 the header row is set up from the topic extension, the cache is written only when
     * save is true, and the adapter's data is replaced; later pages are appended. A null entity
     * shows the empty view and leaves page unchanged.
     */
    private void processData(ModuleDataEntity.DataEntity dataEntity, boolean save) {
        if (dataEntity != null) {
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity ext = dataEntity.getExt();
                if (ext != null) {
                    ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = ext.getTopic();
                    if (topic != null) {
                        if (topic.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            // The list gets 70dp of top padding while the header row is visible
                            // and none when it is hidden, so the first items are laid out below
                            // the header.
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 0.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }

                        ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
                        topicName.setText(topic.getName());
                        topicContent.setText(topic.getJoin_img_numStr());
                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                // The tag id travels as a String extra, built by concatenating the
                                // topic's id onto an empty string.
                                intent.putExtra("tag_id", "" + topic.getId());
                                startActivity(intent);
                            }
                        });
                    }
                }
                if (save) {
                    // Only fresh page-1 data is cached; cached data is replayed with save false,
                    // so it is not written back.
                    cache.put(cacheKey, dataEntity);
                }
                adapter.setData(dataEntity);
            } else {
                adapter.addData(dataEntity);
            }
            // Incremented after both replace and append, so the next request asks for the
            // following page.
            page++;
        } else {
            mLoadingView.showEmpty(false);
        }
    }

    public final void loadCachedData() {
        // Also called from onLazyLoad; the cache reference is stored here and later used by
        // processData and clearCache.
        cache = ModuleCache.forContext(context);
        // Drop cache entries stored in the old topic format
        if (cache.getAsObject(cacheKey) instanceof HomeTopicEntity.DataEntity) {
            // clear() empties the whole cache store, not just this tab's key.
            cache.clear();
        }
        ModuleDataEntity.DataEntity data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        if (data != null && data.getFeed() != null && data.getFeed().size() != 0) {
            // page is forced to 1 so processData treats the cached entity as a first page, then
            // set back to 1 because processData increments it to 2; the network request that
            // follows therefore fetches page 1 again and replaces the cached content.
            page = 1;
            processData(data, false);
            page = 1;
            mLoadingView.dismissLoadingView();
            // The cached list stays visible behind the refresh spinner instead of the full-screen
            // loading view.
            swipeRefreshLayout.setRefreshing(true);
            requestData();
        } else {
            requestData();
        }
    }

    private void resetState() {
        page = 1;
        cursor = "0";
        if (call != null) {
            // Cancels the pending Retrofit call before page and cursor restart, so its response is
            // not handled against the rewound page.
            call.cancel();
        }
    }

    public void requestData() {
        loading = true;
        // The stored "select_name" preference is sent with every request, together with page,
        // cursor and the client info.
        String selectName = PrefsStore.getInstance().getString("select_name", "");
        call = ApiManager.getInstance().create(ForumService.class).getTopicFeed(tabId, channelId, this.page, this.cursor, selectName, ClientInfo.INSTANCE.getInfo());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // onAfter clears the loading flag so the load-more listener can fire again,
                    // whether the request succeeded or failed.
                    loading = false;
                    finishLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The failure view offers a retry that shows the loading view again and
                    // repeats the same request with the current page and cursor.
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeTopicFragment.this.mLoadingView.showLoading(false);
                            requestData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // Return code 1211 shows the empty view with the topic error text; any other
                    // code shows the retryable failure view only on page 1, so a failed later page
                    // leaves the visible list unchanged.
                    if (ret == 1211) {
                        mLoadingView.showEmpty(false, getString(R.string.pai_topic_error));
                    } else {
                        if (page == 1) {
                            mLoadingView.showFailed(false, data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HomeTopicFragment.this.mLoadingView.showLoading(false);
                                    requestData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    mLoadingView.dismissLoadingView();

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (data.getData() != null) {
                        if (page == 1) {
                            // applyDataEntity is called only for the first page, before the footer
                            // and paging state are updated.
                            applyDataEntity(data.getData());
                        }
                        // hasMore follows whether this response carried module data; once false,
                        // the load-more listener stops asking for further pages until a reload
                        // sets it back.
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page that has a topic header but no module data shows the empty
                        // view (inside a channel only when ChannelFragment.isRefreshDisabled
                        // returns false) and returns early, so cursor, page and cache stay as they
                        // were.
                        if (page == 1 && !data.getData().hasModuleData() && data.getData().getExt() != null && data.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!ChannelFragment.isRefreshDisabled(HomeTopicFragment.this)) {
                                    mLoadingView.showEmpty(false);
                                }
                            } else {
                                mLoadingView.showEmpty(false);
                            }
                            return;
                        }
                        // The cursor is updated before processData, so the next request sends the
                        // value returned with this page.
                        cursor = data.getData().getCursors();
                        processData(data.getData(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page and cursor go back to the start, so the response replaces the list and the cache
        // instead of being appended.
        resetState();
        requestData();
    }

    public int getContentHeight() {
        // Returns 0 until setUpList has bound the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getDefaultFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        return fragmentTag;
    }

    public View getTopView() {
        return null;
    }

    /**
     * The spinner is shown at once; 500ms later the state is reset and a page-1 request starts.
     * The isRefreshing check keeps a second tap from queuing another delayed reload while the
     * spinner is already running.
     */
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (behavior!=null) {
                behavior.show();
            }
            if (swipeRefreshLayout != null&&!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetState();
                        requestData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // findFirstVisibleItemPositions fills one slot per span; only the first span's
                // position is compared with 11.
                int[] posArray = layoutManager.findFirstVisibleItemPositions(new int[2]);
                // When the first column's first visible item is beyond position 11 (for example
                // 30), a smooth scroll to 11 is issued before the smooth scroll to 0.
                if (posArray[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    // Same delayed reset-and-request as scrollToTopAndRefresh, run only if a
                    // refresh is not already showing.
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetState();
                            requestData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            int[] posArray = layoutManager.findFirstVisibleItemPositions(new int[2]);
            // Jumps in two steps, for example from position 30 to 11 and then to 0; both calls are
            // immediate, without animation.
            if (posArray[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onResumeVisible() {
        super.onResumeVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onLazyLoad.
        MyApplication.getBus().unregister(this);
    }

    /**
     * After a login event the spinner is shown and the list reloads from page 1 through onRefresh.
     */
    public void onEvent(LoginEvent loginEvent) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    public void clearCache() {
        if (cache != null) {
            // Removes only this tab's entry, and does nothing before loadCachedData has created
            // the cache reference.
            cache.remove(cacheKey);
        }
    }

    public void onEvent(TagEvent tagEvent) {
        // Reacts only inside a channel with auth data, and only when the event's tag equals the
        // channel's tag; the list is then rewound to the top and reloaded from page 1 without
        // showing the spinner.
        if (isInChannel&&channelAuth!=null) {
            if (tagEvent.getTag().equals(channelAuth.getTag())) {
                resetState();
                scrollToTop();
                requestData();
            }
        }
    }
}
