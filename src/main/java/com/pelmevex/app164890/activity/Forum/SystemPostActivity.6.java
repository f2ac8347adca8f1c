package com.pelmevex.app164890.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.webviewlibrary.WebViewHelper;
import com.pelmevex.app164890.wedgit.PostBottomRedPacket;
import com.pelmevex.app164890.wedgit.dialog.PhotoDialog;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import like.LikeHelper;

import dialog.ProgressDialogs;
import dialog.ShareDialog;

import java.net.MalformedURLException;
import java.net.URL;

import im.ImManager;

import pay.PayHelper;

import api.ApiManager;

import callback.ApiCallback;
import config.AppConfig;
import config.BaseSettingCallback;
import db.DbManager;
import forum.ForumViewStateDbUtil;
import js.JsCallHelper;
import service.ForumService;
import user.UserManager;
import webview.IWebview;

public class SystemPostActivity extends BaseActivity {
    public static final int FORUM_TYPE = 3;
    public PaiPublishZhuanFaEntity forwardEntity;
    public String channelName;
    public int columnCount;
    public boolean fitsSystemWindows;
    public String forumName;
    public ShareDialog shareDialog;
    public ProgressDialog progressDialog;
    public MenuDialog menuDialog;
    public ImageView coverImage;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public ActionDialog actionDialog;
    public String imageUrl;
    public String forumId;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View fullVideoContainer;
    public int scrollState;
    public int currentPage;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    public PhotoDialog photoDialog;
    public String shareDescription;
    public int pageCount;
    public int replyTotal;
    public int pageIndex3;
    public String commentText;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    public int displayMode;
    public int authorId;
    public long lastLoadTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int postType;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String shareUrlText;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public String shareTitle;
    public String shareUrl;
    public JsReplyView jsReplyView;
    public String authorAlias;
    public ReplyConfig replyConfig;
    public String replyTitle;
    public LikeHelper likeHelper;
    public int anonymous;
    public WxParams wxParams;
    public PayHelper payHelper;
    public String threadId = null;
    public String defaultSortKey = "0";
    public int hideCount = 0;
    public int likeCount = 0;
    public boolean hasImage = false;
    public boolean enableShare = true;
    public String replyHint = "";
    public boolean canRefresh = false;
    public boolean isHidden = false;
    public boolean firstLoad = true;
    public boolean isFavored = false;
    public int columnOffset = 0;
    public boolean dialogShowing = false;
    public int replyIndex = 0;
    public boolean fullVideoShowing = false;
    public boolean isFirstLoad = false;
    public boolean pageFinished = false;

    public static void setReplyTotal(SystemPostActivity activity, int replyTotal) {
        activity.replyTotal = replyTotal;
    }

    public static void callAdjustCountViews(SystemPostActivity activity) {
        activity.adjustCountViews();
    }

    public static Context getCollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isPageFinished(SystemPostActivity activity) {
        return activity.pageFinished;
    }

    public static void setCurrentPage(SystemPostActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static void callUpdatePosition(SystemPostActivity activity, int first, int second) {
        activity.updatePosition(first, second);
    }

    public static Context getUncollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isHidden(SystemPostActivity activity) {
        return activity.isHidden;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static void callUpdateState(SystemPostActivity activity, boolean state) {
        activity.updateState(state);
    }

    public static Context getUncollectColorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getFirstLoad(SystemPostActivity activity) {
        return activity.firstLoad;
    }

    public static void setDisplayMode(SystemPostActivity activity, int displayMode) {
        activity.displayMode = displayMode;
    }

    public static void callOnBitmapReady(SystemPostActivity activity, Bitmap bitmap) {
        activity.onBitmapReady(bitmap);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean getIsFirstLoad(SystemPostActivity activity) {
        return activity.isFirstLoad;
    }

    public static void setFavored(SystemPostActivity activity, boolean favored) {
        activity.isFavored = favored;
    }

    public static void callShare(SystemPostActivity activity) {
        activity.share();
    }

    public static Context getHostContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getReplyTotal(SystemPostActivity activity) {
        return activity.replyTotal;
    }

    public static void setHideCount(SystemPostActivity activity, int hideCount) {
        activity.hideCount = hideCount;
    }

    public static Context getUiContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLocalContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setLikeCount(SystemPostActivity activity, int likeCount) {
        activity.likeCount = likeCount;
    }

    public static Context getDisplayContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getDisplayMode(SystemPostActivity activity) {
        return activity.displayMode;
    }

    public static void setReplyTitle(SystemPostActivity activity, String replyTitle) {
        activity.replyTitle = replyTitle;
    }

    public static Context getResourceContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getCurrentContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static LikeHelper getLikeHelper(SystemPostActivity activity) {
        return activity.likeHelper;
    }

    public static void setColumnOffset(SystemPostActivity activity, int columnOffset) {
        activity.columnOffset = columnOffset;
    }

    public static Context getThemeContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getScreenContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public final boolean showFileChooser(final android.webkit.ValueCallback<Uri[]> filePathCallback,
            final WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setFileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    public final boolean showX5FileChooser(final ValueCallback<Uri[]> filePathCallback,
            final com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtil.e("onShowFileChooser==>", "执行了");
        if (photoDialog == null) {
            initFileChooseDialog();
        }
        photoDialog.setX5FileChooser(filePathCallback, fileChooserParams);
        photoDialog.show();
        return true;
    }

    /**
     * 按每页10条计算页数
     */
    public final int calculatePageCount(int replyNum) {
        if (replyNum == 0) {
            return 1;
        }
        int pageCount = 0;
        int w = replyNum / 10;
        int k = replyNum % 10;
        if (k > 0) pageCount = 1;
        return w + pageCount;
    }

    /***
     * 跳转到打赏
     */
    public final void jumpToReward() {
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    /***
     * 显示或者收起虚拟键盘
     */
    public final void toggleSoftInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 底部评论、点赞、分享按钮平分宽度
     */
    public final void setBottomItemWidth() {
        float ratio = 0.41551247f;
        int make_count = 3;
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this.mContext, 43);

        float itemWidth = width * ratio / make_count;

        ViewGroup.LayoutParams linearLayout = post_comment.getLayoutParams();
        linearLayout.width = (int) itemWidth;
        post_comment.setLayoutParams(linearLayout);

        ViewGroup.LayoutParams layoutParam = rl_forum_detail_like.getLayoutParams();
        layoutParam.width = (int) itemWidth;
        rl_forum_detail_like.setLayoutParams(layoutParam);

        ViewGroup.LayoutParams relativeLayout = post_share.getLayoutParams();
        relativeLayout.width = (int) itemWidth;
        post_share.setLayoutParams(relativeLayout);
    }

    public final void checkBaseSetting() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getBaseUrl())
                && !TextUtils.isEmpty(AppConfig.getInstance().getWapUrl())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            requestPostData();
        } else {
            AppConfig.getInstance().requestBaseSetting(
                    new BaseSettingCallback() {
                        @Override
                        public void onBaseSettingReceived(
                                boolean paramAnonymousBoolean) {
                            if (paramAnonymousBoolean) {
                                try {
                                    SystemPostActivity.refreshPost(SystemPostActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            if (SystemPostActivity.getLoadingView(SystemPostActivity.this) != null) {
                                SystemPostActivity.getLoadingView2(SystemPostActivity.this).dismissLoading();
                                SystemPostActivity.getLoadingView3(SystemPostActivity.this).showFailed(9999);
                                SystemPostActivity.getLoadingView4(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SystemPostActivity.retryLoad(SystemPostActivity.this);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    public final void showProgressDialog(String msg) {
        if (ProgressDialogs.isCustomStyle()) {
            progressDialog = ProgressDialog.show(this.mContext, null, msg);
        } else {
            progressDialog = ProgressDialog.show(this.mContext, null, msg);
        }
    }

    public final void showFullVideo(View v) {
        if (WebViewHelper.needVideoBack()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemPostActivity.hidePanel(SystemPostActivity.this);
                }
            });
        }
        this.fullVideoContainer = v;
        v.setVisibility(View.GONE);
        fitsSystemWindows = rel_root.getFitsSystemWindows();
        columnCount = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(v);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    public final String formatNum(String paramString) {
        try {
            int i = Integer.parseInt(paramString);
            if (i >= 10000) {
                return String.format("%.1f", (float) i / 10000f) + "w";
            }
            return "" + i;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return paramString;
    }

    public final String getHost(String url) {
        String host = "";
        try {
            URL URL = new URL(url);
            host = URL.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }

    public final int getSavedScrollY() {
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.getViewState(Integer.parseInt(threadId));
        return viewStateEntity == null ? 0 : viewStateEntity.getScrollY();
    }

    public final String getOwnerTitle() {
        if (!TextUtils.isEmpty(channelName)) {
            return "楼主(" + channelName + ")";
        }
        return "楼主";
    }

    public final String getShareLink() {
        return TextUtils.isEmpty(shareUrl) ? commentText : shareUrl;
    }

    public final void replyToPost() {
        if (this.isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if (pageCount == 0) {
                Toast.makeText(this.mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            this.enableShare = false;
            if (!PublishPermissionUtil.canPublish(this.mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            this.loadReplyConfig("0", "回复 ", this.getOwnerTitle(), "" + this.pageIndex3, null, 1, null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

    }

    public final void initBottomListeners() {
        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.getInstance().getShareMode() == 1) {
                    SystemPostActivity.callShare(SystemPostActivity.this);
                } else {
                    SystemPostActivity.this.showShareDialog();
                }
            }
        });
        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SystemPostActivity.getPostId(SystemPostActivity.this))
                        || SystemPostActivity.getPostId(SystemPostActivity.this).equals("0")) {
                    if (webContainer != null) {
                        SystemPostActivity.setLoadFinished(SystemPostActivity.this, true);
                        SystemPostActivity.setDialogShowing(SystemPostActivity.this, true);
                        SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                } else {
                    if (webContainer != null) {
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", "" + SystemPostActivity.getThreadId(SystemPostActivity.this));
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public final void saveScrollState() {
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.getViewState(Integer.parseInt(threadId));
        if (viewStateEntity == null) {
            ForumViewStateDbUtil.saveViewState(Integer.parseInt(threadId), getIWebview().getScrollY2(), 1);
        } else {
            viewStateEntity.setScrollY(getIWebview().getScrollY2());
            DbManager.getInstance().update(viewStateEntity);
        }
    }

    //收藏
    public final void requestCollect(int tid, int collectStatus) {
        ApiManager.getInstance().create(ForumService.class).collectThread(tid, collectStatus)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onAfter() {
                        if (!SystemPostActivity.this.isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                            getProgressDialog(SystemPostActivity.this).dismiss();
                        }
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CollectResponse>> call, Throwable throwable, int flag) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> entity, int flag) {
                    }

                    @Override
                    public void onSuc(BaseEntity<CollectResponse> response) {
                        if (getAuthorId(SystemPostActivity.this) == 0) {
                            setAuthorId(SystemPostActivity.this, 1);
                            imvCollect.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getPageContext(SystemPostActivity.this),
                                            R.mipmap.ic_forum_collection_selected),
                                            ConfigHelper.getColorMainInt(getCollectColorContext(SystemPostActivity.this))));
                            CollectToastUtil.INSTANCE.showCollectToast(response.getData().getFavorite(), tid, 2);
                            ImManager.getInstance().onCollectChanged("" + UserManager.getInstance().getUid(), "" + tid,
                                    getPostUrl(SystemPostActivity.this), "4", true);
                        } else {
                            setAuthorId(SystemPostActivity.this, 0);
                            imvCollect.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getUncollectIconContext(SystemPostActivity.this),
                                            R.mipmap.ic_forum_collection_unselected),
                                            ContextCompat.getColor(getUncollectColorContext(SystemPostActivity.this), R.color.color_666666)));
                            Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            ImManager.getInstance().onCollectChanged("" + UserManager.getInstance().getUid(), "" + tid,
                                    getPostUrl(SystemPostActivity.this), "4", false);
                        }
                    }
                });
    }

    public final void requestLike(final String functionName) {
        if (hasImage) {
            return;
        }
        int target = 1;
        if (displayMode == 1) {
            target = 0;
        }
        hasImage = true;
        final int likeType = target;
        ApiManager.getInstance().create(ForumService.class).likeThread(target, "" + pageIndex3, "" + threadId, commentText, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onAfter() {
                        setHasMoreReplies(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable e, int code) {
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        setHasMoreReplies(SystemPostActivity.this, false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int code) {
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            coverImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            coverImage.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getWindowContext(SystemPostActivity.this),
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(getViewContext(SystemPostActivity.this))));
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                        String authorId = "" + UserManager.getInstance().getUid();
                        String title = "" + UserManager.getInstance().getUserName();
                        String hash = "" + UserManager.getInstance().getAvatar();
                        PaiPostLikeEvent event = new PaiPostLikeEvent();
                        event.setFid(Integer.valueOf(getThreadId(SystemPostActivity.this)));
                        event.setLike(getDisplayMode(SystemPostActivity.this) == 0);

                        MyApplication.getBus().post(event);
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            int count = StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0 : Integer.parseInt(post_zan_num.getText().toString());
                            count = count + 1;
                            post_zan_num.setVisibility(View.VISIBLE);
                            post_zan_num.setText(formatCount(SystemPostActivity.this, String.valueOf(count)));
                        } else {
                            int count = Integer.parseInt(post_zan_num.getText().toString());
                            count = count - 1;
                            if (count <= 0) {
                                post_zan_num.setVisibility(View.GONE);
                                post_zan_num.setText("");
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(SystemPostActivity.this, String.valueOf(count)));
                            }
                        }
                        callAdjustCountViews(SystemPostActivity.this);
                        if (isLoadingMore(SystemPostActivity.this)) {
                            coverImage.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getAppContext2(SystemPostActivity.this),
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(getBaseContext(SystemPostActivity.this))));
                            JsCallHelper.callJs(getWebviewOf(SystemPostActivity.this),
                                    functionName + "(" + authorId + "," + title + "," + hash + ");");
                        } else {
                            getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_ping_thread("
                                    + authorId + ",\"" + title + "\",\"" + hash + "\")");
                        }
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            setDisplayMode(SystemPostActivity.this, 1);
                        } else {
                            setDisplayMode(SystemPostActivity.this, 0);
                        }
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        if (likeType == 1) {
                            ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUid()),
                                    getThreadId(SystemPostActivity.this), getPostUrl(SystemPostActivity.this), 1, "4");
                        } else {
                            ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUid()),
                                    getThreadId(SystemPostActivity.this), getPostUrl(SystemPostActivity.this), 2, "4");
                        }
                        if (likeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                            postBottomRedPacket.setTaskInfo(entity.getData().task_info);
                            postBottomRedPacket.showTaskInfo(entity.getData().task_info);
                        }
                    }
                });
    }
}
