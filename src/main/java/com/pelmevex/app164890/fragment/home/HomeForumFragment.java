/*
 * Shows one home column as a paged info-flow list with an optional forum header bar, backed by a
 * per-column cache of the first page. onLazyLoad builds the list, shows any cached first page at
 * once, then requests page 1; loadPage sends the page and cursor fields, and each successful
 * response advances both. Page 1 replaces the list and is cached, while later pages are appended.
 * Pull-to-refresh, tab reselection and a matching TagEvent reset paging and cancel the last call
 * before reloading. The load-more listener reads the loading and hasMore flags, which the response
 * callbacks keep up to date.
 */
package com.pelmevex.app164890.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.pelmevex.app164890.util.ClientInfo;
import com.pelmevex.app164890.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import prefs.PrefsStore;

import loadmore.LoadMoreCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import cache.ModuleCache;

import callback.ApiCallback;

import service.ForumService;

import retrofit2.Call;

import event.TagEvent;

import network.ApiManager;

public class HomeForumFragment extends BaseColumnFragment {
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Starts true and is cleared the first time scrolling goes idle, so that branch dismisses the
     * loading view only once.
     */
    public boolean searchBarVisible = true;
    /**
     * Next page to request, 1-based; it goes up by one after each successful response, so it is 2
     * after the first page loads.
     */
    public int page = 1;
    /**
     * Server-provided position for the next request; it is replaced from each successful response
     * and set back to "0" together with page.
     */
    public String cursor = "0";
    /**
     * Set by load-more and cleared in onAfter; the more-loader reads it so a second load-more is
     * not started while one is pending.
     */
    public boolean loading;
    /**
     * Cached first page read from moduleCache; showCachedData reads it and must only be called
     * while it is non-null.
     */
    public ModuleDataEntity.DataEntity data;
    /**
     * Most recent request, kept so resetPaging can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public CommonBehavior behavior;
    /**
     * When the list is farther down than this, it first jumps here, so a smooth scroll to the top
     * covers at most 20 items.
     */
    public static final int SCROLL_JUMP_POSITION = 20;

    /**
     * Stays -1 until bindForumInfo receives a forum; header clicks are ignored while it is -1.
     */
    public int forumId = -1;
    public String cacheKey = null;
    public ModuleCache moduleCache;
    /**
     * Read by the load-more listener; set from each page's hasModuleData and, for cached data,
     * from its feed size.
     */
    public boolean hasMore = true;

    /**
     * A message with what == 1 loads the current page; the same handler also delays dismissal of
     * the loading view after a successful load.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadPage(page);
            }
        }
    };

    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();

        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);

        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 页面第一次加载调用
     */
    @Override
    public void onLazyLoad() {
        // The check prevents registering twice if this runs again for the same instance.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        // One cache entry per column: the tab id is the column id the list is asked for, e.g.
        // tab_id 12 gives "forum_cache_key12".
        cacheKey = "forum_cache_key" + tabId;
        // setUpList must run before the cache is read, because showCachedData fills the adapter it
        // creates.
        mLoadingView.showLoading(false);
        moduleCache = ModuleCache.forContext(mContext);
        setUpList();
        try {
            // A cached object of another type is treated as no cache, so only the network result
            // is shown.
            data = (ModuleDataEntity.DataEntity) moduleCache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            // 之转换异常
            data = null;
            e.printStackTrace();
        }
        // With a cached page, the refresh indicator stays on while the network request runs;
        // onAfter turns it off.
        if (data != null) {
            swipeRefreshLayout.setRefreshing(true);
            showCachedData();
        }
        loadPage(page);
    }

    @Override
    public void onPauseVisible() {
        // Null until onLazyLoad has run; otherwise this column's cache entry is dropped through
        // remove.
        if (moduleCache != null)
            moduleCache.remove(cacheKey);
    }

    @Override
    public void onModuleReady(Module module) {

    }

    public View getHeaderView() {
        return null;
    }

    public int getRefreshHeight() {
        // Returns 0 before the views are bound.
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

    /**
     * Jumps close to the top, smooth-scrolls the rest of the way, shows the header and, unless a
     * refresh is already running, reloads page 1 after one second. Any exception is only printed.
     */
    public void onTabReselectedSmooth() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > SCROLL_JUMP_POSITION) {
                    recyclerView.scrollToPosition(SCROLL_JUMP_POSITION);
                }
                recyclerView.smoothScrollToPosition(0);

                if (behavior != null)
                    behavior.show();

                // Skipping while refreshing avoids starting a second reload on top of one that is
                // already running.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentLayoutId() {
        // isInChannel is read here because setUpList needs it to choose the refresh and header
        // behaviour.
        if (getArguments() != null)
            isInChannel = getArguments().getBoolean("is_in_channel", false);

        return R.layout.fragment_home_forum;
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only inside a channel whose auth tag equals the event's tag; it then starts again
     * from page 1 at the top.
     */
    public void onEvent(TagEvent event) {
        if (isInChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetPaging();
            scrollToTop();
            loadPage(page);
        }
    }

    /**
     * The request sends the page and cursor fields; pageNum is read only in onFail. Footer states:
     * 1103 while loading more, 1104 when more pages exist, 1105 at the end and 1106 after a
     * failure.
     */
    private void loadPage(final int pageNum) {
        // Sends an empty string when no selection is stored.
        String selectName = PrefsStore.getInstance().getString("select_name", "");
        call = ApiManager.getInstance().create(ForumService.class).getHomeForumList(tabId, channelId, page, cursor, selectName,
                ClientInfo.INSTANCE.getInfo());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // A non-zero ret or missing data takes the failure branch, even though the
                    // HTTP call succeeded.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        //数据不为空加载下一页
                        if (entity.getData().hasModuleData()) {
                            //还有更多
                            adapter.setFooterState(1104);
                            hasMore = true;
                            //加载到没有数据的页数,不管是上啦加载还是刷新都可能操作
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        //下拉刷新数据清空，上拉加载添加进尾部,上拉加载要在刷新之后
                        if (page == 1) {
                            applyDataEntity(entity.getData());
                            // A first page with no module data but with forum info shows the empty
                            // view and returns early, so the list is not cleared, nothing is
                            // cached and page and cursor stay as they are.
                            if (!entity.getData().hasModuleData() && entity.getData().getExt() != null && entity.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    // In a channel where refresh is disabled, the empty view is
                                    // not shown and only the loading view is dismissed.
                                    if (!ChannelFragment.isRefreshDisabled(HomeForumFragment.this)) {
                                        mLoadingView.showEmpty(false);
                                    } else {
                                        mLoadingView.dismissLoadingView();
                                    }
                                } else
                                    mLoadingView.showEmpty(false);
                                return;
                            }

                            //强制清空
                            adapter.cleanDataWithNotify();
                            // 加载成功，持久化第一页数据
                            moduleCache.put(cacheKey, entity.getData());
                            adapter.setData(entity.getData());

                        } else {
                            adapter.addData(entity.getData());
                        }

                        if (entity.getData().getExt() != null) {
                            HomeColumnForumExt ext = entity.getData().getExt().getForumInfo();
                            bindForumInfo(ext);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingView.dismissLoadingView();
                            }
                        }, 200);
                        //刷新和加载成功后往下条page加
                        cursor = entity.getData().getCursors();
                        page++;

                    } else {
                        adapter.setFooterState(1106);
                        //加载失败若有缓存显示缓存数据，没有显示错误页。
                        if (page == 1) {
                            // On a page 1 failure, the cached page is shown if one exists;
                            // otherwise the failed view is shown with a retry that reloads the
                            // current page.
                            data = (ModuleDataEntity.DataEntity) moduleCache.getAsObject(cacheKey);
                            if (data == null) {
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else
                                showCachedData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    // Uses the page number captured when this request was made, so a failed
                    // load-more only marks the footer as failed.
                    if (pageNum == 1) {
                        data = (ModuleDataEntity.DataEntity) moduleCache.getAsObject(cacheKey);
                        if (data == null) {
                            mLoadingView.showFailed(false, code);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingView.showLoading(false);
                                    loadPage(page);
                                }
                            });
                        } else
                            showCachedData();
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Turns off the refresh indicator and clears loading, so load-more can fire again.
                try {
                    //下拉刷新结束
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    loading = false;
                    finishLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                try {
                    // Code 1211 shows a fixed error string and does not change the footer or fall
                    // back to the cache.
                    if (code == 1211) { //Topic 类型错误
                        mLoadingView.showFailed(false, getString(R.string.pai_topic_error));
                    } else {
                        adapter.setFooterState(1106);
                        //加载失败若有缓存显示缓存数据，没有显示错误页。
                        if (page == 1) {
                            data = (ModuleDataEntity.DataEntity) moduleCache.getAsObject(cacheKey);
                            if (data == null) {//未成功缓存数据
                                mLoadingView.showFailed(false, entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mLoadingView.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else
                                showCachedData();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setUpList() {

        // getView must already exist, so this runs only after the view is created, as in
        // onLazyLoad.
        coordinatorLayout = getView().findViewById(R.id.main_content);
        // The forum header slides from the bottom over a distance of 100 in 400 ms, with the
        // channel flag passed on.
        behavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setGravity(Gravity.BOTTOM).setDistance(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);

        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // A change duration of 0 redraws updated items without the default change animation.
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0);

        // 设置adapter
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);

        // 设置分割线
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
// 下拉刷新布局
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // 触发刷新事件
            @Override
            public void onRefresh() {
                // A pull resets paging, shows any cached first page at once, then requests page 1.
                resetPaging();
                data = (ModuleDataEntity.DataEntity) moduleCache.getAsObject(cacheKey);
                if (data != null)
                    showCachedData();
                loadPage(page);
            }
        });

        // 渠道内管理顶部刷新权限
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isRefreshDisabled(this));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is fully
                // visible, so pulling mid-list scrolls instead.
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLoadingView.dismissLoadingView();
                    searchBarVisible = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });

        RecyclerViewMoreLoader loader = new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public int getPreloadOffset() {
                // Load-more starts when the list gets within 4 items of its end, provided hasMore
                // is true and loading is false.
                return 4;
            }

            @Override
            public void onLoadMore() {
                loading = true;
                adapter.setFooterState(1103);
                loadPage(page);
            }
        });
        recyclerView.addOnScrollListener(loader);
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the forum page only after bindForumInfo has set a forum id; the id is
                // passed as a string under "fid".
                if (forumId != -1) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    private void resetPaging() {
        page = 1;
        cursor = "0";
        // Cancels the last request before the next one starts again from page 1 with cursor "0".
        if (call != null) {
            call.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // Uses the same jump as the smooth version, but both scrolls are instant.
            if (layoutManager.findFirstVisibleItemPosition() > SCROLL_JUMP_POSITION) {
                recyclerView.scrollToPosition(SCROLL_JUMP_POSITION);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Same as onTabReselectedSmooth except that it scrolls to the top without animation.
     */
    public void onTabReselected() {
        try {
            scrollToTop();

            if (behavior != null)
                behavior.show();
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResumeVisible() {
        super.onResumeVisible();
    }

    public final void showCachedData() {
        // The caller must set data first. This replaces the list with the cached page and binds
        // the header only when forum info is present.
        HomeColumnForumExt ext = data.getExt() != null ? data.getExt().getForumInfo() : null;
        if (ext != null) {
            bindForumInfo(ext);
        }
        mLoadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(data);
        updateFooterState(data.getFeed().size());
    }

    private void updateFooterState(int count) {
        // Treats 20 items as a full page: 20 cached items give footer 1104 with hasMore true, and
        // 7 give 1105 with hasMore false. A negative count leaves both unchanged.
        if (count >= 20) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (count < 20 && count >= 0) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    public final void bindForumInfo(HomeColumnForumExt ext) {
        if (ext != null) {
            // When show_entrance is 1, the header is shown and the list gets 70 dp of top padding
            // so its first item sits below the header; otherwise the padding is removed.
            if (ext.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(mContext, 70),
                        recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(ext.getFname());
            tv_describe.setText(ext.getDescrip());
            // With an empty logo, the image view keeps whatever it showed before.
            if (!StringUtils.isEmpty(ext.getLogo())) {
                ImageLoader.INSTANCE.loadImage(img_forum, ext.getLogo(),
                        ImageOptions.Companion.builder().placeholder(R.mipmap.icon_forum_default)
                                .error(R.mipmap.icon_forum_default).build());
            }
            forumId = ext.getFid();
        }
    }

}
