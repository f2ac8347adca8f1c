/*
 * Shows one tab's paged info-flow list, fetched from ForumService, with pull-to-refresh, load-more
 * on scroll and a per-tab disk cache used both for an instant first paint and as a fallback when
 * page 1 fails. onLazyLoad runs initCache, setUpList and initListeners in that order: setUpList
 * reads the cache, and the listeners need the layoutManager and adapter it builds. Every load goes
 * through loadData, whose callbacks update the shared page, cursor, hasMore and loading fields.
 * reset returns those fields to page 1 and cursor "0" and cancels the pending Call, and every
 * refresh path calls it before loadData.
 */
package com.pelmevex.app164890.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.pelmevex.app164890.util.ClientInfo;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.recycleview.InfoFlowVideoManager;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtil;

import prefs.PrefsStore;

import loadmore.LoadMoreCallback;

import cache.ModuleCache;

import callback.ApiCallback;

import service.ForumService;

import retrofit2.Call;

import event.TagEvent;

import network.ApiManager;

public class HomeInfoFlowFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Both views are assigned and cleared by HomeInfoFlowFragment_ViewBinding, so they are null
     * outside the bound lifetime.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * 1-based page sent with each request. Page 1 replaces the list and the cache, and later pages
     * append.
     */
    public int page = 1;
    /**
     * Server cursor that goes with page; "0" starts a fresh list, and each successful load
     * replaces it with getCursors().
     */
    public String cursor = "0";
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;
    /**
     * True while a request is pending, so the scroll loader does not start a second load; onAfter
     * clears it.
     */
    public boolean loading = false;
    /**
     * Becomes false once a response has no module data, which stops further load-more.
     */
    public boolean hasMore = true;
    public ModuleDataEntity.DataEntity cachedData;
    public ModuleCache cache;
    /**
     * Per-tab key, e.g. tab_id 7 gives "homeInfo7", so tabs do not overwrite each other's cached
     * page.
     */
    public String cacheKey;

    public static HomeInfoFlowFragment newInstance(int appId, int columnId, boolean isCanSlide, ChannelAuthEntity channelAuthEntity) {

        Bundle args = new Bundle();
        // onCreate reads "tab_id" back, so a fragment not built through this method has no
        // arguments and fails there.
        args.putInt("tab_id", appId);
        args.putInt("channel_id", columnId);
        args.putBoolean("is_in_channel", isCanSlide);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeInfoFlowFragment fragment = new HomeInfoFlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_info_flow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheKey = "homeInfo" + getArguments().getInt("tab_id");
    }

    @Override
    public void onLazyLoad() {
        // The check avoids registering twice if lazy loading runs again; registration is what lets
        // onEvent receive TagEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        mLoadingView.showLoading(false);
        LogUtil.log("initiald onFirstUserVisible start===>" + System.currentTimeMillis() + " " + this.getClass().getName());

        this.initCache();
        this.setUpList();
        this.initListeners();
        LogUtil.log("initiald onFirstUserVisible end===>" + System.currentTimeMillis() + " " + this.getClass().getName());


    }

    private void loadData() {
        loading = true;
        String token = PrefsStore.getInstance().getString("select_name", "");
        // The Call is kept in request so reset can cancel it. A missing "select_name" preference
        // sends an empty string.
        request = ApiManager.getInstance().create(ForumService.class).getInfoFlowData(tabId, channelId, page, cursor, token, ClientInfo.INSTANCE.getInfo());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {


            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                // Each callback body is wrapped so an exception, for instance from views already
                // released, is printed instead of thrown.
                try {

                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }


                    // The presence of module data decides both the footer state and whether
                    // load-more may continue.
                    if (response.getData().hasModuleData()) {
                        adapter.setFooterState(1104);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }

                    if (page == 1) {
                        // On page 1 the footer is shown only when the feed has items.
                        if (response.getData().getFeed() == null || response.getData().getFeed().size() == 0) {
                            adapter.setShowFoot(false);
                        } else {
                            adapter.setShowFoot(true);
                        }
                        applyDataEntity(response.getData());
                        if (response.getData().hasModuleData()) {
                            // The old items are cleared before adding so a refresh replaces the
                            // list. Only page-1 data is written to the cache.
                            adapter.cleanDataWithNotify();
                            cache.put(cacheKey, response.getData());
                            adapter.addData(response.getData());
                        } else {
                            if (isInChannel) {
                                if (!ChannelFragment.isRefreshDisabled(HomeInfoFlowFragment.this)) {
                                    mLoadingView.showEmpty(false);
                                } else {
                                    mLoadingView.dismissLoadingView();
                                }

                            } else {
                                mLoadingView.showEmpty(false);
                            }
                            // An empty page 1 returns before cursor and page advance, so a retry
                            // from the empty view asks for page 1 again.
                            return;
                        }
                    } else {
                        adapter.addData(response.getData());
                    }

                    // For example, after page 1 succeeds, page becomes 2 and the next load-more
                    // sends 2 with the cursor just returned.
                    cursor = response.getData().getCursors();
                    page++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {

                try {

                    adapter.setFooterState(1106);
                    // Only a page-1 failure falls back to the cached page; a later page only
                    // changes the footer state.
                    if (page == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cachedData != null) {
                            mLoadingView.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            adapter.addData(cachedData);
                            LogUtil.logWithTag("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            mLoadingView.showFailed(errorCode);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {

                try {
                    // Code 1211 shows its own error text and skips the footer and cache handling
                    // below.
                    if (ret == 1211) {
                        mLoadingView.showFailed(false, getString(R.string.pai_topic_error));
                    } else {
                        adapter.setFooterState(3);
                        // The same cache fallback as onFail, but with the server's ret code when
                        // nothing is cached.
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cachedData != null) {
                                adapter.cleanDataWithNotify();
                                adapter.addData(cachedData);
                                LogUtil.logWithTag("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                mLoadingView.showFailed(false, response.getRet());
                            }

                        } else {
                            adapter.setFooterState(1106);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {
                try {

                    // The spinner and loading flag are cleared here, after whichever result
                    // arrived, so the next refresh or load-more can start.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    finishLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initCache() {
        // Starts from page 1 with no pending request. The cache must exist before setUpList reads
        // it.
        reset();
        cache = ModuleCache.forContext(context);
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The loader's questions are answered from the shared loading and hasMore flags, with a
        // preload offset of 4.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadOffset() {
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
                // loading is set at once, before loadData sets it again, and the footer switches
                // to its loading state.
                loading = true;
                adapter.setFooterState(1103);
                loadData();
            }
        }));
        // Needs the layoutManager from setUpList, which is why listeners are attached after it.
        recyclerView.addOnScrollListener(new InfoFlowVideoManager(layoutManager));
        // The failed and empty retries reload with the current page and cursor; they do not call
        // reset.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
    }

    private void setUpList() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        if (isInChannel) {
            // Inside a channel, pull-to-refresh follows ChannelFragment's setting for this
            // fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw immediately, without the default
            // cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        ModuleDataEntity.DataEntity cacheData = null;
        try {
            // A cache read that throws is treated as no cache, and the list goes straight to the
            // network.
            cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-empty cached feed is shown at once, then a spinner shows while page 1 is fetched.
        if (cacheData != null && cacheData.getFeed().size() > 0) {
            LogUtil.log("dev===>使用本地缓存");
            boolean fromCache = true;
            bindData(cacheData, fromCache);
            swipeRefreshLayout.setRefreshing(true);
            // bindData took the cached cursor; reset puts it back to "0" so the network request
            // starts a fresh list.
            reset();
            loadData();
        } else {
            LogUtil.log("dev===>请求网络数据");
            loadData();
        }

    }


    /**
     * Replaces all adapter data with the entity and adopts its cursor. isCache also scrolls back
     * to the top.
     */
    public final void bindData(ModuleDataEntity.DataEntity entity, boolean isCache) {

        adapter.setData(entity);
        adapter.setFooterState(4);
        if (isCache) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        cursor = entity.getCursors();
        if (mLoadingView.isShowing()) {
            mLoadingView.dismissLoadingView();
        }

    }


    /**
     * Returns to the first page and cancels the previous Call. loading and hasMore are left
     * unchanged.
     */
    private void reset() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Native ad views are destroyed before the list is reloaded.
            adapter.destoryNativeExpressADView();
        }
        reset();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        LogUtil.log("HomeInfoFlowFragment===>ondestory");
        // Pairs with the registration in onLazyLoad.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            // When the list is far down, it first jumps to item 20, so the smooth scroll covers at
            // most 20 items. For example, first visible 150 jumps to 20, then animates to 0.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);

            // A refresh already in progress is left alone. Otherwise page 1 is reloaded after a
            // 1000 ms delay, while the spinner is showing.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                        loadData();
                    }
                }, 1000L);

            }
        }
    }

    public void scrollToTopAndRefresh() {

        // Same as smoothScrollToTopAndRefresh, but the scroll is instant.
        scrollToTop();
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    reset();
                    loadData();
                }
            }, 1000L);
        }

    }

    private void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public String getPageName() {
        return fragmentTag;
    }

    public View getTopView() {
        return null;
    }

    public int getContentHeight() {
        // Returns 0 while the list view is not bound.
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }

    @Override

    public FloatEntrance getDefaultFloatEntrance() {
        return floatEntrance;
    }

    public void onEvent(TagEvent event) {
        // Only a channel fragment with channel auth reacts. A tag equal to its own reloads page 1
        // from the top.
        if (!isInChannel || channelAuth == null) {
            return;
        }
        if (event.getTag().equals(channelAuth.getTag())) {
            reset();
            scrollToTop();
            loadData();
        }
    }

    public final void showLoadError(int ret) {
        mLoadingView.showFailed(false, ret);
    }

    @Override
    public void onModuleReady(com.qianfanyun.skinlibrary.bean.config.Module module) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        LogUtil.log("initiald setUserVisibleHint ===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPauseVisible() {
        super.onPauseVisible();
    }

    public void clearCache() {
        // Does nothing before onLazyLoad has created the cache.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }
}
