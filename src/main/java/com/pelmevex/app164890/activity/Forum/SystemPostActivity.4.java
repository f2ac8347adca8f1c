package com.pelmevex.app164890.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.UserManager;
import butterknife.BindView;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app164890.wedgit.dialog.PageSelectDialog;
import com.pelmevex.app164890.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import config.AppConfig;

import debug.DebugFunction;

import helper.LikeHelper;

import storage.PrefsStore;

import webview.IWebview;
import webview.WebviewStrategy;

public class SystemPostActivity extends BaseActivity {
    public String titleText;
    public String contentText;
    public String imageUrl;
    public ShareEntity shareEntity;
    public String inspireCallbackName;
    public PageJumpDialog pageJumpDialog;
    public WebviewStrategy webviewStrategy;
    public PageSelectDialog pageSelectDialog;
    public ImageView likeImage;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    @BindView(R.id.cover)
    View cover;
    public ActionDialog actionDialog;
    public String webUrl;
    public String extraParams;
    public View rootView;
    public int replyCount;
    public int authorId;
    public int anonymousFlag;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public int displayMode;
    public PhotoDialog photoDialog;
    public String postId;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int userId;
    public String categoryName;
    public int columnCount;
    public String sign;
    public int pageCount;
    public boolean toolbarDoubleTapped;
    public int filterType;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int postType;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    public String shareTitle;
    public String shareDesc;
    public String shareImageUrl;
    public LikeHelper likeHelper;
    public int sortType;
    public WxParams wxParams;
    public String defaultSortKey = "0";
    public int position = 0;
    public String placeholderText = "";
    public boolean canSend = false;
    public boolean isHidden = false;
    public boolean isEnabled = true;
    public int pageOffset = 0;
    public int pageMode = 2;
    public int filterIndex = 0;
    public int currentPage = 1;
    public int totalPage = 1;
    public int clickCount = 0;
    public boolean dialogShowing = false;
    public int likeCount = 0;
    public boolean isCommentShown = false;
    public boolean fullVideoShowing = false;
    public boolean isPageLoaded = false;

    public static void callLoadData(SystemPostActivity activity) {
        activity.loadData();
    }

    /**
     * This helper and the other get*Context helpers all return the same mContext.
     */
    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns true when this method consumed the navigation. tel: links open the dialer. URLs
     * starting with the app_name_pinyin string go to ChannelJumpUtils. Other non-http schemes open
     * only if some app resolves ACTION_VIEW for them. Everything else reaches the
     * version-dependent return at the end.
     */
    private boolean afterShouldOverrideUrlLoading(WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelJumpUtils.jump(mContext, url, false);
            return true;
        }
        // Every https URL also starts with "http", so this branch takes only URLs that do not
        // begin with "http".
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                // An empty URL skips the intent entirely and falls through to the final return.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Checking resolveActivity first avoids ActivityNotFoundException. A scheme no
                    // app handles is not consumed here and reaches the final return.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                // A malformed URI or a failed start is logged and swallowed, so navigation still
                // ends at the version-dependent return.
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            loadData();
        }
        // Below Android O the page handles http(s) links itself
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static void setContentText(SystemPostActivity activity, String text) {
        activity.contentText = text;
    }

    public static void callShowProgressDialog(SystemPostActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Restores the paging defaults that match the field initializers: offset 0, mode 2, filter 0,
     * page 1 of 1.
     */
    private void resetPageParams() {
        pageOffset = 0;
        pageMode = 2;
        filterIndex = 0;
        currentPage = 1;
        totalPage = 1;
    }

    public static void setImageUrl(SystemPostActivity activity, String url) {
        activity.imageUrl = url;
    }

    public static void callAttachView(SystemPostActivity activity, View view) {
        activity.attachView(view);
    }

    public static Context getPageContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setColumnCount(SystemPostActivity activity, int count) {
        activity.columnCount = count;
    }

    public static String callProcessUrl(SystemPostActivity activity, String url) {
        return activity.processUrl(url);
    }

    public static Context getViewContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setPostType(SystemPostActivity activity, int type) {
        activity.postType = type;
    }

    public static IWebview callGetIWebview(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static Context getDialogContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setLikeCount(SystemPostActivity activity, int count) {
        activity.likeCount = count;
    }

    public static String callGetPageUrl(SystemPostActivity activity) {
        return activity.getPageUrl();
    }

    public static Context getToastContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static void setDialogShowing(SystemPostActivity activity, boolean showing) {
        activity.dialogShowing = showing;
    }

    public static void callShowReplyDialog(SystemPostActivity activity) {
        activity.showReplyDialog();
    }

    public static Context getAnimatorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Goes through getWebviewStrategy so the webview is created on first use.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    // Creates the webview lazily, X5 or system depending on the app config
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webviewStrategy;
        // Rebuilds the strategy both when it is absent and when it holds no webview, so callers
        // never get a strategy with a null webview.
        if (strategy == null || strategy.getWebview() == null) {
            IWebview webview = AppConfig.getInstance().isX5WebviewEnabled() ? new CustomWebviewX5(this) : new CustomWebview(this);
            webviewStrategy = new WebviewStrategy(webview);
        }
        return webviewStrategy;
    }

    public static void setTitleText(SystemPostActivity activity, String text) {
        activity.titleText = text;
    }

    public static void callHideKeyboard(SystemPostActivity activity) {
        activity.hideKeyboard();
    }

    public static Context getLikeDrawableContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Uses the focused view's window token when there is one. With no focused view it falls back
     * to the page-jump dialog's input field, so pageJumpDialog must already exist. A focused view
     * without a window token hides nothing.
     */
    private void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                inputMethodManager.hideSoftInputFromWindow(pageJumpDialog.getInputEdit().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void setUserId(SystemPostActivity activity, int id) {
        activity.userId = id;
    }

    public static void callRefreshViews(SystemPostActivity activity) {
        activity.refreshViews();
    }

    public static Context getColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Must run after initView has created pageJumpDialog and bound the views, since it attaches
     * listeners to them directly.
     */
    private void initListener() {
        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.callShowReplyDialog(SystemPostActivity.this);
            }
        });
        (likeHelper = new LikeHelper()).bindLikeView(rl_forum_detail_like, new LikeHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                // The pending flag is cleared on every tap, whether or not the user is logged in.
                SystemPostActivity.setLikePending(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {
                    // While load status is 0 the tap only shows a toast, and the like state and
                    // icon stay unchanged.
                    if (SystemPostActivity.getLoadStatus(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this),
                                "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Like status 0 moves the helper to state 2, and any other status to state 3.
                    // The icon is chosen later, in onAnimationEnd, from the status read again at
                    // that moment.
                    if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).updateLikeState(2);
                    } else {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).updateLikeState(3);
                    }
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this),
                            R.animator.btn_like_click);
                    set.setTarget(SystemPostActivity.this.likeImage);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            // The icon swap and notifyLikeChanged share one try block, so if the
                            // swap throws, the change notification is skipped as well.
                            try {
                                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                                    SystemPostActivity activity = SystemPostActivity.this;
                                    // The selected icon is tinted with the skin's main color,
                                    // while the unselected icon uses its plain resource.
                                    activity.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getLikeDrawableContext(activity),
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(SystemPostActivity.getColorContext(SystemPostActivity.this))));
                                } else {
                                    SystemPostActivity.this.imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }
                                SystemPostActivity.notifyLikeChanged(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                        }
                    });
                } else {
                    // Drops rapid repeat taps so one burst of taps opens a single login screen.
                    if (SystemPostActivity.this.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(SystemPostActivity.getLoginContext(SystemPostActivity.this), LoginActivity.class);
                    SystemPostActivity.this.startActivity(intent);
                }
            }
        });
        pageJumpDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputEdit().getText().toString();
                // Input made only of whitespace counts as empty.
                if (StringUtils.isEmpty(input.trim())) {
                    Toast.makeText(SystemPostActivity.this,
                            "\u8bf7\u8f93\u5165\u9700\u8981\u8df3\u8f6c\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page;
                try {
                    // Input that does not parse, including digits with surrounding spaces or
                    // values beyond int range, becomes 0 and fails the range check below.
                    page = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    page = 0;
                }
                // Accepted pages run from 1 to totalPage inclusive. With totalPage 5, page 5 loads
                // and page 6 shows the error toast.
                if (page >= 1 && page <= SystemPostActivity.getTotalPage(SystemPostActivity.this)) {
                    SystemPostActivity.setCurrentPage(SystemPostActivity.this, page);
                    // The keyboard is hidden before dismissing, while the dialog's input field
                    // still has a window token for the fallback in hideKeyboard.
                    SystemPostActivity.callHideKeyboard(SystemPostActivity.this);
                    SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
                    SystemPostActivity.callLoadData(SystemPostActivity.this);
                    return;
                }
                Toast.makeText(SystemPostActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
            }
        });
        pageJumpDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden before dismiss for the same window-token reason as in the confirm
                // handler.
                SystemPostActivity.callHideKeyboard(SystemPostActivity.this);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        likeImage = (ImageView) findViewById(R.id.imv_like);
        // Both dialogs are created here, before initListener reads pageJumpDialog and before
        // hideKeyboard can fall back to it.
        pageSelectDialog = new PageSelectDialog(mContext);
        pageJumpDialog = new PageJumpDialog(mContext);
        if (ThemeUtil.isDarkMode()) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, used to tint the comment icon in dark
            // mode.
            imvComment.setImageTintList(ColorStateList.valueOf(-1));
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh shows the bottom bar again, resets refresh and page state,
                // then reloads.
                SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.resetRefreshState(SystemPostActivity.this);
                SystemPostActivity.refreshPageInfo(SystemPostActivity.this);
                SystemPostActivity.callLoadData(SystemPostActivity.this);
            }
        });
        tvPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.getPageSelectDialog(SystemPostActivity.this)
                        .show(SystemPostActivity.getTotalPage(SystemPostActivity.this), SystemPostActivity.getCurrentPage(SystemPostActivity.this),
                        SystemPostActivity.this.toolbar);
            }
        });
        pageSelectDialog.setOnPageSelectListener(new PageSelectDialog.OnPageSelectListener() {
            @Override
            public void onShow() {
                // The cover is made visible before its show animation starts. onDismiss hides it
                // right after starting the dismiss animation.
                SystemPostActivity.this.cover.setVisibility(View.VISIBLE);
                SystemPostActivity activity = SystemPostActivity.this;
                activity.cover.startAnimation(SystemPostActivity.getPageSelectDialog(activity)
                        .getShowAnimation(SystemPostActivity.getShowAnimationContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this),
                        R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the arrow is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onDismiss() {
                SystemPostActivity activity = SystemPostActivity.this;
                activity.cover.startAnimation(SystemPostActivity.getPageSelectDialog(activity)
                        .getDismissAnimation(SystemPostActivity.getDismissAnimationContext(SystemPostActivity.this)));
                SystemPostActivity.this.cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropDownContext(SystemPostActivity.this),
                        R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }

            @Override
            public void onPageSelected(int page) {
                SystemPostActivity.setCurrentPage(SystemPostActivity.this, page);
                // Choosing a page resets the sort key to "0", the same value the field starts
                // with.
                SystemPostActivity.setDefaultSortKey(SystemPostActivity.this, "0");
                SystemPostActivity.callLoadData(SystemPostActivity.this);
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 1 sends 0 and any other status sends 1, so each tap requests the opposite
                // state. getThreadId must return a decimal int string, or parseInt throws inside
                // this click handler.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    SystemPostActivity.callShowProgressDialog(SystemPostActivity.this, "\u6b63\u5728\u53d6\u6d88\u6536\u85cf...");
                    SystemPostActivity activity = SystemPostActivity.this;
                    SystemPostActivity.requestCollect(activity, Integer.parseInt(SystemPostActivity.getThreadId(activity)), 0);
                } else {
                    SystemPostActivity.callShowProgressDialog(SystemPostActivity.this, "\u6b63\u5728\u6536\u85cf...");
                    SystemPostActivity activity = SystemPostActivity.this;
                    SystemPostActivity.requestCollect(activity, Integer.parseInt(SystemPostActivity.getThreadId(activity)), 1);
                }
            }
        });
        MyApplication.getBus().register(this);
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.this.showShareDialog();
                // The share red dot is hidden for this screen, and the stored flag keeps that
                // choice across launches.
                SystemPostActivity.this.imvShareNew.setVisibility(View.GONE);
                PrefsStore.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        initWebview();
        // Runs after both dialogs exist and after the views are bound.
        initListener();
        // A second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A first-click time of 0 means no tap is waiting for its pair.
                if (!SystemPostActivity.isToolbarClickDisabled(SystemPostActivity.this)) {
                    if (SystemPostActivity.getFirstClickTime(SystemPostActivity.this) > 0L) {
                        SystemPostActivity.setSecondClickTime(SystemPostActivity.this, System.currentTimeMillis());
                        if (SystemPostActivity.getSecondClickTime(SystemPostActivity.this)
                                - SystemPostActivity.getFirstClickTime(SystemPostActivity.this) < 200L) {
                            SystemPostActivity.callGetIWebview(SystemPostActivity.this).scrollTo(0, 0);
                            SystemPostActivity.setFirstClickTime(SystemPostActivity.this, 0L);
                            SystemPostActivity.setToolbarDoubleTapped(SystemPostActivity.this, true);
                            return;
                        }
                    }
                    // Any tap that does not complete a quick pair becomes the new first tap.
                    SystemPostActivity.setFirstClickTime(SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.setToolbarDoubleTapped(SystemPostActivity.this, false);
                }
            }
        });
        // The debug entry flips the poster fixed-url flag and returns the label for the new state.
        addDebugFunction(new DebugFunction("\u6d77\u62a5\u56fa\u5b9a\u5730\u5740") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                SystemPostActivity.setPosterFixedUrl(activity, !SystemPostActivity.isPosterFixedUrl(activity));
                return SystemPostActivity.isPosterFixedUrl(SystemPostActivity.this) ? "\u56fa\u5b9a\u5730\u5740"
                        : "\u6b63\u5e38\u5730\u5740";
            }
        });
        // The initial load runs last, after every listener and the webview are in place.
        loadInitialData();
    }
}
