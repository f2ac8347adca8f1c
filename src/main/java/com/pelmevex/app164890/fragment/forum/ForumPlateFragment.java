/*
 * Shows one forum board: it finds a board id in the fragment arguments, in the query string of a
 * VIEW intent, or in the host intent's extras. When an id is present, it wires up the toolbar,
 * publish button, pull-to-refresh and pager, then requests the board data. That single loadData
 * response drives the rest: it fills the head list, builds the tab pager once (guarded by
 * tabsReady) and stores the sort filters, theme types, share data and forum info that later click
 * handlers read. Bus events keep the type selection, publish button and tab bar in step, while
 * typeId and sortId carry the active filters into requests.
 */
package com.pelmevex.app164890.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app164890.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.wedgit.AlphaMaskLayout;
import com.pelmevex.app164890.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app164890.wedgit.QFSwipeRefreshLayout;
import share.ShareDialog;
import com.pelmevex.app164890.wedgit.FilterPopup;
import com.pelmevex.app164890.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DimenUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.UserManager;

import callback.ApiCallback;

import api.ForumApi;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import event.ForumRefreshEvent;
import event.PublishSwitchEvent;
import event.RefreshDoneEvent;
import event.TypeSelectEvent;

import listener.DoubleClickListener;

/**
 * Subscribes to the application bus in init and unsubscribes in onDestroy, so the onEvent handlers
 * below only run between those two calls.
 */
public class ForumPlateFragment extends BaseHomeFragment {

    /**
     * Used as the argument key, the intent extra key and the VIEW query parameter name, so the
     * board id is read under the same name on all three paths.
     */
    public static final String FID_KEY = "fid";
    public static final String FNAME_KEY = "FNAME";
    /**
     * Read from the host activity's intent at the end of init and only passed on to
     * LocalShareEntity when sharing.
     */
    public static final String FROM_SOURCE_BY_ALLPLAT_KEY = "from_source_by_allplat";
    /**
     * Stays -1 when the intent carries no such extra.
     */
    public static final String F_CHILD_PLAT_INDEX_KEY = "f_child_plat_index";
    public static final String TAG = "ForumPlateActivity";
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    public String[] tabTitles = new String[3];
    public String fid = null;
    public String forumName = null;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    public ForumPlateHeadDelegateAdapter headAdapter;

    /**
     * Only the VIEW-intent path assigns this, from the activity's isTaskRoot(); every other path
     * leaves it false.
     */
    public boolean isTaskRoot = false;
    public ForumPlatePagerAdapter pagerAdapter;
    public List<TypesBean> typeList;
    public ForumApi forumApi = ApiManager.getInstance().create(ForumApi.class);
    /**
     * Stays -1 until the first successful load builds the pager, then follows the selected page
     * through onPageSelected.
     */
    public int tabId = -1;
    public TypePopup typePopup;
    public VirtualLayoutManager layoutManager;
    public List<ForumPlateFilterEntity> filterList;
    public InfoFlowForumExtEntity forumExt;
    public ShareDialog shareDialog;
    public ForumPlateShareEntity shareEntity;

    public FilterPopup filterPopup;
    /**
     * Replaced by each successful load; onPageSelected indexes it by pager position, so its order
     * must match the pages the adapter was built with.
     */
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Copied from forumExt.getIs_sort(); the value 1 sends publishing through SelectTypeActivity,
     * and any other value takes the publish-type branch.
     */
    public int sortType;
    public ThemeTypeEntity themeType;
    /**
     * Set by the swipe-refresh listener; once it is true, later loads no longer push the sort list
     * into filterPopup.
     */
    public boolean refreshing = false;
    public InfoFlowForumExtEntity forumInfo;
    public boolean isFromModule;
    /**
     * Becomes true after the first pager is built, so later loads reuse the existing pages instead
     * of rebuilding them.
     */
    public boolean tabsReady = false;
    /**
     * 0 means no type filter and matches the "全部" entry inserted by loadData; it is sent with each
     * request and with ForumRefreshEvent.
     */
    public int typeId = 0;
    public int sortId = 0;
    public boolean filterShowing;
    /**
     * Taken from a string resource in initPlateViews; a PublishSwitchEvent can only reshow the
     * button while this is "1".
     */
    public String publishSwitch = "1";
    public String pageTitle = "";

    /**
     * init reads the arguments back under the literal keys "isFromModule" and "pagettitle", so a
     * key changed here must be changed there too.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String title) {
        ForumPlateFragment forumPlateFragment = new ForumPlateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FID_KEY, fid);
        bundle.putBoolean("isFromModule", isFromModule);
        bundle.putString("pagettitle", title);
        forumPlateFragment.setArguments(bundle);
        return forumPlateFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        // The isRegistered check keeps a repeated init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (getArguments() != null) {
            isFromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(FID_KEY);
            pageTitle = getArguments().getString("pagettitle");
        }

        // Inside a module the arguments are the only source; otherwise the host intent replaces
        // whatever fid the arguments gave.
        if (!isFromModule) {
            try {
                // For a link such as ?fid=12&typeid=3 this path sets fid to "12" and typeId to 3,
                // while sortId stays 0.
                if ("android.intent.action.VIEW".equals(getActivity().getIntent().getAction())) {
                    Uri localUri = getActivity().getIntent().getData();
                    if (localUri != null) {
                        // A missing fid parameter leaves fid null rather than the text "null".
                        fid = localUri.getQueryParameter(FID_KEY);
                        String typeStr = localUri.getQueryParameter("typeid");
                        String sortStr = localUri.getQueryParameter("sortid");
                        // A non-numeric typeid leaves typeId at its current value, while a bad
                        // sortid explicitly resets sortId to 0.
                        try {
                            if (!TextUtils.isEmpty(typeStr)) {
                                typeId = Integer.parseInt(typeStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (!TextUtils.isEmpty(sortStr)) {
                                sortId = Integer.parseInt(sortStr);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            sortId = 0;
                        }
                        // The link carries no name, so the title starts empty until showForumName
                        // fills it from the response.
                        forumName = "";
                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }
                    }

                } else {
                    // Any exception on this path, including one from a missing extras bundle, is
                    // caught by the outer handler, and whatever was already assigned stays in
                    // place.
                    fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    forumName = getActivity().getIntent().getExtras()
                            .getString(FNAME_KEY, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without a board id, no views are prepared, no listeners are bound and no request is
        // sent; only the empty state is shown.
        if (!StringUtils.isEmpty(fid)) {
            mLoadingView.showLoading(true);
            initPlateViews();
            bindListeners();
            loadData();
        } else {
            mLoadingView.showEmpty(true);
        }

        // These are read after the fid branch, so they apply on every path, whether the id came
        // from arguments, a link or extras.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_BY_ALLPLAT_KEY, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(F_CHILD_PLAT_INDEX_KEY, -1);

        // loadData was only enqueued above, so both popups already exist by the time its response
        // handler uses filterPopup and typePopup.
        initTypePopup();
        initFilterPopup();
        filterPopup.l(0);
    }

    @Override
    public void onModuleReady(Module moduleStyle) {
        if (moduleStyle != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.setConfig(moduleStyle);
            iv_publish.hide();
            mainTabBar.setOnDoubleClickListener(new DoubleClickListener() {
                @Override
                public void a() {
                    // pagerAdapter is null until the first successful load, so an early double tap
                    // does nothing.
                    if (pagerAdapter != null) {
                        pagerAdapter.a(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * mainTabBar is null-checked because this runs from bus events and onResume as well as from
     * initPlateViews.
     */
    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }

    }

    /**
     * The click handler opens the popup below the toolbar or closes it, and flips filterShowing
     * and the icon tint to match.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select), ConfigHelper.getColorMainInt(context)));
                    filterShowing = true;
                    filterPopup.n(toolbar);
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
                    if (filterPopup != null) {
                        filterPopup.j();
                    }
                }
                aml_layout.i();
            }
        });

        // Closing the popup by any route, including a tap outside it, goes through this listener,
        // which resets filterShowing and the icon so the next click opens it again.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.h();
                filterShowing = false;
                imv_filter.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(context, R.color.color_666666)));
            }
        });
    }

    /**
     * typeList starts empty here and is refilled by loadData before being handed to typePopup; the
     * title and the arrow open the same popup, anchored on the title.
     */
    public final void initTypePopup() {
        typeList = new ArrayList<>();
        typePopup = new TypePopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title view stays disabled until a load returns at least one theme type, so
                // in practice this click only fires after the popup has its list.
                if (!typePopup.isShowing()) {
                    typePopup.c(tv_forum_name);
                }
            }
        });

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!typePopup.isShowing()) {
                    typePopup.c(tv_forum_name);
                }
            }
        });
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    /**
     * Only 0 and 1 are acted on; 1 shows the button only when the resource switch also allows
     * publishing, and any other value is ignored.
     */
    public void onEvent(PublishSwitchEvent event) {
        if (event.a() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.a() == 1 && iv_publish != null && "1".equals(publishSwitch)) {
            iv_publish.show();
        }
    }

    /**
     * Marks the type matching the event as selected and clears all others; selecting id 0 puts the
     * board name back in the title, while any other id shows that type's name.
     */
    public void onEvent(TypeSelectEvent event) {

        typePopup.a();
        try {
            // typeId changes only when some entry matches, so an unknown id clears every selection
            // but keeps the old filter; any exception in the loop is swallowed.
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == event.b()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = event.b();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * The refresh spinner is stopped only by this event; loadData's own callbacks never clear it.
     */
    public void onEvent(RefreshDoneEvent event) {
        srf_refresh.setRefreshing(false);
    }

    private void bindListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Not logged in opens the login screen, a failed publish-permission check stops here, and
        // sortType 1 goes to SelectTypeActivity. Otherwise publish type 0 opens
        // ForumPublishActivity unless face-auth limits it, 1 opens the new publisher, and any
        // other value does nothing.
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (!PublishPermissionUtil.canPublish(context, 1)) {
                        return;
                    }
                    if (sortType != 1) {
                        if (AppConfig.getInstance().getForumPublishType() == 0) {
                            if (!FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                // This drops the "全部" entry (typeid 0) that loadData put into
                                // themeType's list, so the publish screen lists only real types.
                                // typeList was filled with addAll, so it keeps its own copy of
                                // that entry.
                                if (themeType != null) {
                                    List<TypesBean> types = themeType.getTypes();
                                    if (types != null && types.size() > 0) {
                                        TypesBean allType = null;
                                        // Only the first entry with typeid 0 is removed; the loop
                                        // breaks at the first match.
                                        for (TypesBean type : types) {
                                            if (type.getTypeid() == 0) {
                                                allType = type;
                                                break;
                                            }
                                        }
                                        if (allType != null) {
                                            types.remove(allType);
                                        }
                                    }
                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fname", forumName + "");
                                intent.putExtra("fid", fid + "");
                                intent.putExtra("ftheme", themeType);
                                intent.putExtra("type_id", typeId);
                                context.startActivity(intent);
                            }
                        } else if (AppConfig.getInstance().getForumPublishType() == 1) {
                            // fid has to parse as a decimal integer here, since Integer.valueOf
                            // throws on anything else.
                            NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(fid));
                        }
                    } else {
                        Intent intent = new Intent(context, SelectTypeActivity.class);
                        intent.putExtra("fname", forumName + "");
                        intent.putExtra("fid", fid + "");
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        // A double tap on the toolbar passes the current page index to the pager adapter, just as
        // the main tab bar does in onModuleReady.
        rl_toolbar.setOnDoubleClickListener(new DoubleClickListener() {
            @Override
            public void a() {
                if (pagerAdapter != null) {
                    pagerAdapter.a(viewpager.getCurrentItem());
                }
            }
        });

        // A pull reloads the head data and posts ForumRefreshEvent with the current typeId so the
        // pages can reload too; the spinner keeps turning until RefreshDoneEvent arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadData();
                ForumRefreshEvent event = new ForumRefreshEvent();
                event.b(typeId);
                MyApplication.getBus().post(event);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // The third page (index 2) never shows the filter icon. Other pages show it only
                // when sort filters were loaded, and their position is passed to filterPopup; for
                // example, selecting page 1 with two sort entries shows the icon and passes 1.
                if (pos == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.l(pos);
                    }
                }
                if (tabs != null) {
                    // This assumes tabs has at least as many entries as the pager has pages; a
                    // shorter list would throw here.
                    tabId = tabs.get(pos).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * While a load is running, a toast says data is still initializing. With no share data nothing
     * happens; otherwise a dialog is built once and reused, and each call passes fresh share
     * entities built from the last load.
     */
    private void showShareDialog() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
        } else if (shareEntity != null) {

            if (shareDialog == null) {
                shareDialog = new ShareDialog.ShareDialogBuilder(context, 6).build();
            }

            ShareEntity entity = new ShareEntity(fid, shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(),
                    6, 0, 0, 1, shareEntity.getDirect());
            // forumInfo is read with no null check, so this relies on the last load having
            // returned forum info along with the share data.
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareEntity.getUrl(), 6, forumInfo.getIsfavor(), fromAllPlat, childPlatIndex, forumInfo);
            shareDialog.showShare(entity, localShareEntity, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtils.destroyAdView(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.j();
            filterPopup = null;
        }
    }

    /**
     * Runs only when a board id exists. The publish button visibility comes from a string
     * resource, the title starts disabled and the filter icon hidden until loadData supplies types
     * and sort options, and the search icon appears only for search type 2.
     */
    private void initPlateViews() {
        refreshTabBar();
        publishSwitch = DimenUtil.getString(R.string.bbs_publish);
        if ("1".equals(publishSwitch)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }


        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);

        tv_forum_name.setText(forumName + "");
        //初始状态下禁用点击事件，待tab加载成功之后再开启
        tv_forum_name.setEnabled(false);

        imv_filter.setVisibility(View.GONE);

        if (AppConfig.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search link uses the app's pinyin name as scheme and "powerfulsearch" as
                    // target, with type=thread and this board's id as category_id.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "thread");
                    map.put("category_id", fid);
                    String url = UrlUtils.Companion.buildUrl(DimenUtil.getString(R.string.app_name_pinyin), "powerfulsearch", map);
                    ChannelJumpUtils.jump(context, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        // One VirtualLayoutManager is shared by the RecyclerView and the head adapter so the
        // adapter's sub-adapters are laid out by the same manager.
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager);

        if (rv_content.getItemAnimator() != null) {
            // A change duration of 0 keeps head items from cross-fading when each load clears and
            // rebinds them.
            rv_content.getItemAnimator().setChangeDuration(0);
        }

        // The divider is given the head adapter's list of sub-adapters.
        rv_content.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        rv_content.setAdapter(headAdapter);

        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // collapses, so pull-to-refresh only works at the very top.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name, pageTitle);
    }

    /**
     * True from the moment a request starts until its onAfter callback; showShareDialog refuses to
     * open while it is set.
     */
    public boolean loading;

    private void loadData() {
        loading = true;
        // The request always asks for page 1 with the current typeId, fid and sortId, so a retry
        // or refresh reuses whichever filters are active.
        forumApi.getForumPlateData(1, typeId, fid, 0, sortId, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> info) {
                mLoadingView.dismissLoadingView();
                if (info.getData() != null) {
                    // The head adapter is cleared before new head data is set, so a refresh
                    // replaces the list instead of adding to it.
                    headAdapter.cleanData();
                    headAdapter.setData(info.getData().getHead());

                    if (AdUtils.adOpen) {
                        AdUtils.showTopAd(getActivity(), info.getData().getTop(), flAd, "8_3");
                    }

                    ModuleDataEntity.DataEntity.ExtEntity ext = info.getData().getExt();
                    if (ext != null) {
                        int tab_id = ext.getTab_id();
                        String tabIdText = "getTab_id: " + tab_id;

                        tabs = ext.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            String tabNameText = "getTab_name: " + tabs.get(i).getTab_name();
                            String tabIdItemText = "getTab_id: " + tabs.get(i).getTab_id();
                        }

                        // Later loads skip this block, so a refresh never changes the tab set; the
                        // existing pages reload only in response to ForumRefreshEvent.
                        if (!tabsReady) {
                            viewpager.removeAllViews();
                            FragmentManager fm = null;
                            // Inside a module the pages are children of this fragment; otherwise
                            // the manager this fragment belongs to is used, then the activity's.
                            // If there is no activity at all, the rest of the response is dropped.
                            if (isFromModule) {
                                fm = getChildFragmentManager();
                            } else {
                                fm = getFragmentManager();
                                if (fm == null && isAdded()) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    fm = getActivity().getSupportFragmentManager();
                                }
                            }

                            pagerAdapter = new ForumPlatePagerAdapter(fm, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // A limit of 3 keeps up to three pages on each side of the current one
                            // alive, so switching tabs does not rebuild them.
                            viewpager.setOffscreenPageLimit(3);

                            // The default page is the last tab whose tab_id equals ext.getTabid(),
                            // or the first tab when none does.
                            int defaultTab = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    defaultTab = i;
                                }
                            }
                            viewpager.setCurrentItem(defaultTab);
                            tabId = tabs.get(defaultTab).getTab_id();
                            tabsReady = true;
                        }


                        forumExt = ext.getForum();

                        if (forumExt != null) {
                            filterList = forumExt.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                // After the first refresh the popup keeps its earlier list and
                                // selection, while the icon visibility still follows the new data.
                                if (!refreshing) {
                                    filterPopup.m(filterList, sortId);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    // For example, typeId 5 with types [3, 5] selects 5, puts its
                                    // name in the title and gives [全部, 3, 5] with 全部 unselected.
                                    // typeId 7 matches nothing, so 全部 is selected and the title
                                    // shows the board name.
                                    if (typeId > 0) {
                                        boolean hit = false;
                                        //先遍历查找有无对应TypesBean是，有高亮，没有启用 all
                                        for (TypesBean theType : types) {
                                            if (theType.getTypeid() == typeId) {
                                                hit = true;
                                                theType.setSelect(true);
                                                tv_forum_name.setText("" + theType.getTypename());
                                                break;
                                            }
                                        }
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(!hit);
                                        types.add(0, typesBean);
                                        if (!hit) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        TypesBean typesBean = new TypesBean();
                                        typesBean.setTypeid(0);
                                        typesBean.setTypename("全部");
                                        typesBean.setSelect(true);
                                        types.add(0, typesBean);
                                    }
                                    // typeList is refilled from the new list, so the popup and
                                    // TypeSelectEvent work on the entries from the latest load.
                                    typeList.clear();
                                    typeList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.b(typeList);
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            // sortType is refreshed only when forum info is present; otherwise it
                            // keeps its previous value.
                            sortType = forumExt.getIs_sort();
                        }

                        shareEntity = ext.getShare();
                        if (ext.getForum() != null) {
                            // showForumName runs after the type handling above, so with no type
                            // filter (typeId 0) it sets the title to the board name.
                            showForumName(ext.getForum());
                        }
                        forumInfo = ext.getForum();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> info, int type) {
                // A reply with a non-success code shows the failed state with the server's ret
                // value but, unlike onFail, adds no retry click.
                mLoadingView.showFailed(info.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int type) {
                mLoadingView.showFailed(type);
                // Tapping the failed view reruns loadData with the same fid and filters.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onAfter() {
                loading = false;

            }
        });
    }

    public void showForumName(InfoFlowForumExtEntity ext) {
        // The title is replaced only when no type filter is active, so a selected type's name
        // stays visible, while forumName itself is updated in every case.
        if (typeId == 0) {

            tv_forum_name.setText(ext.getName());
        }

        forumName = "" + ext.getName();
    }
}
