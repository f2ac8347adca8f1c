/*
 * Shows one forum thread as server-rendered HTML inside a web view, X5 or the system one depending
 * on app config, and surrounds it with a native toolbar, a page indicator and a bottom bar for
 * reply, like, collect and share. init reads the thread id from a deep link or from extras.
 * initView then builds the web view and the listeners. Once base settings are present,
 * checkBaseSetting calls requestPostData; its response loads the HTML and copies the thread params
 * into fields that drive the bottom bar. Each finished page load runs initWebPage, which injects
 * the client scripts in a fixed chain, and the page then talks back through the JS interfaces and
 * bus events, most of which are accepted only when their tag equals cacheKey. Anonymous callbacks
 * reach the activity's fields through many static accessors, and several of these touch fields
 * under other names, so check the field an accessor uses before changing it.
 */
package com.pelmevex.app164890.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.js.AndroidJsUtil;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.webviewlibrary.WebCacheConfig;
import com.pelmevex.app164890.wedgit.PostAwardTip;
import com.pelmevex.app164890.wedgit.PostBottomRedPacket;
import com.pelmevex.app164890.wedgit.dialog.PhotoDialog;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.BottomDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.CustomDialog;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.wangjing.utilslibrary.LogUtil;
import config.DebugConfig;
import media.ImManager;
import jsbridge.JsEvaluator;
import jsbridge.WebviewTypeUtil;
import media.VideoHelper;
import report.TaskReporter;
import share.ShareDialog;
import task.ReadTaskManager;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import config.AppConfig;
import account.UserManager;
import callback.ApiCallback;
import com.pelmevex.app164890.util.BrowseRecorder;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.wangjing.utilslibrary.StringUtils;
import com.pelmevex.app164890.util.DeviceInfo;
import host.HostConfig;
import java.util.HashMap;
import java.util.Map;
import like.LikeHelper;
import prefs.PrefsStore;
import retrofit2.Call;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.wedgit.dialog.PageJumpDialog;
import com.pelmevex.app164890.wedgit.dialog.PageSelectDialog;
import com.qianfanyun.base.util.ThemeUtil;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;
import debug.DebugFunction;
import webview.IWebview;
import webview.WebviewStrategy;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.pelmevex.app164890.js.WebAppInterface;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.util.TbsInitializer;
import com.pelmevex.app164890.webviewlibrary.SystemPermissionRequest;
import com.pelmevex.app164890.webviewlibrary.WebViewHelper;
import com.pelmevex.app164890.webviewlibrary.X5PermissionRequest;
import com.qianfanyun.base.util.WebConfigUtil;
import com.qianfanyun.base.util.WebViewSettingUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.DimenUtil;
import config.SiteConfig;
import scroll.ScrollObserver;
import webcache.WebCache;
import webview.OnScrollChangedListener;
import webview.WebviewBuilder;
import com.qianfanyun.base.entity.event.pai.PaiPostLikeEvent;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.wangjing.dbhelper.model.ForumViewStateEntity;
import dialog.ProgressDialogs;
import java.net.MalformedURLException;
import java.net.URL;
import pay.PayHelper;
import config.BaseSettingCallback;
import db.DbManager;
import forum.ForumViewStateDbUtil;
import service.ForumService;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app164890.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.util.UserDataStore;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import api.CheckAnonymousApi;
import history.ViewHistoryManager;
import listener.PosterCallback;
import network.ApiManager;
import poster.PosterHelper;
import screenshot.ImageHelper;
import server.ServerConfig;
import stats.ThreadStats;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.view.Window;
import com.pelmevex.app164890.util.WebCacheManager;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.ForumJumpUtil;
import com.qianfanyun.base.util.InnerShareUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.UserTaskUtil;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.MainHandler;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import api.CashApi;
import postevent.DeprecatedPostEvent;
import postevent.FloorJumpEvent;
import postevent.FollowUserEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.ReplyFloorEvent;
import postevent.ReplyThreadEvent;
import postevent.RewardListEvent;
import webevent.FirstPageEvent;
import webevent.ScanResultEvent;
import webevent.WebviewLoginEvent;
import webevent.WebviewRefreshEvent;
import event.UploadFailedEvent;
import event.UploadFinishedEvent;
import event.UploadProgressEvent;
import event.UploadTaskChangedEvent;
import taskprogress.TaskProgressCancelEvent;
import taskprogress.TaskProgressManager;
import taskprogress.TaskProgressRefreshEvent;
import jscallback.JsCallbackHelper;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.activity.advertisement.RewardVideoActivity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.my.JsOpenRedPacketEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.JsAddRedPacketEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.event.webview.FullVideoSizeEvent;
import com.qianfanyun.base.entity.event.webview.InspireVideoEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.event.webview.PostSideEvent;
import com.qianfanyun.base.entity.event.webview.PostThreadEvent;
import com.qianfanyun.base.entity.event.webview.PreloadInspireEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_HideMenuEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetOutOpenEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetSharableEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareWordEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_jumpNewWebviewEvent;
import com.qianfanyun.base.entity.event.webview.UpdateInsipreTask;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.WebviewUtil;
import forumevent.PageModeEvent;
import forumevent.RedPacketEvent;
import webviewevent.CloseEvent;
import rewardevent.PreloadRewardEvent;
import rewardevent.TaskRewardEvent;
import imageevent.SaveImageEvent;
import replyevent.ReplyRequestEvent;

/**
 * Registered on the app bus in initView and unregistered in onDestroy, so every public onEvent
 * method below runs only between those two points and only while this instance is alive.
 */
public class SystemPostActivity extends BaseActivity {

    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /**
     * Static, so it is shared by every instance in the process: once requestPostData has shown the
     * praise tip for 5 seconds on one post, no later post page shows it again until the process
     * restarts.
     */
    public static boolean hasShowPraise;
    /**
     * Static for the same reason as hasShowPraise: the share-for-red-packet tip appears once per
     * process, on the first post whose package status is 1 while the hide flag is 0.
     */
    public static boolean hasShowShareIcon;
    /**
     * Author uid from params touid. requestPostData also saves it under the preference key
     * author_id and compares it with the logged-in uid to decide on the share red dot.
     */
    public int authorId;
    public String authorName;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String authorAvatar;
    public String postTitle;
    public int inspireTimes;
    public boolean inspireShown;
    public String forumName;
    public String forumId;
    /**
     * Set by InspireVideoEvent when the page asks for a reward video, and read again by
     * PreloadRewardEvent, which answers the page through this callback name when the video
     * finishes.
     */
    public String inspireCallbackName;
    /**
     * Built lazily by buildShareDialog on the first share request or CusShareEvent, then reused.
     * The value of isLoading at that first build fixes whether it has the full menu or the simple
     * one; refreshMenu only dismisses it.
     */
    public ShareDialog shareDialog;
    public CustomDialog customDialog;
    public ShareEntity shareEntity;
    /**
     * Set in init to the current time in milliseconds followed by threadId, for example 5000 and
     * "123" give "5000123". It is the web view cache key, it is handed to WapAppInterface, and
     * most bus handlers compare event tags with it so events from other post pages are ignored.
     */
    public String cacheKey;
    public BottomDialog bottomDialog;
    /**
     * Holds the dialog most recently created by showProgressDialog; the collect and follow request
     * callbacks dismiss it in onAfter unless the activity is finishing.
     */
    public ProgressDialog progressDialog;
    public ViewStub errorViewStub;
    public String shareUrl;
    public WebView systemWebView;
    public VideoHelper videoHelper;
    public MenuDialog menuDialog;
    public ImageView backImage;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    /**
     * Reading-task ring: initWebPage binds it to ReadTaskManager after each load, and
     * TaskProgressRefreshEvent binds it to TaskProgressManager for the current thread.
     */
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    /**
     * Overlay shown and animated while the page select dialog is open and hidden again on dismiss.
     */
    @BindView(R.id.cover)
    View cover;
    public ActionDialog actionDialog;
    public String postUrl;
    public String coverUrl;
    public String replyContent;
    /**
     * Holds the normal page; both full-screen video paths hide it while frame_full_video is
     * showing and restore it afterwards.
     */
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    /**
     * Its visibility is the test onBackPressed uses: while it is visible, Back leaves full-screen
     * video instead of leaving the page.
     */
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View errorView;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
    /**
     * Top-bar share button. onPageStarted disables it and initWebPage enables it again, so it can
     * only be tapped after a page has finished; deleted posts and QfH5_HideMenuEvent hide it.
     */
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    /**
     * Order id remembered from a TaskRewardEvent with reward type 3; PayResultEvent compares it
     * with the paid order id to decide whether to call the page's reward-success function.
     */
    public int loadCount;
    /**
     * Despite being a float it holds the gold amount from the same TaskRewardEvent, and is written
     * into the client_reward_success call after a matching payment.
     */
    public float density;
    public PhotoDialog photoDialog;
    public String pageTitle;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    public int likeCount;
    /**
     * Share word set by QfH5_SetShareWordEvent; it is passed to ShareEntity and ShareHelper so
     * shares made later carry it.
     */
    public String hostName;
    public int collectCount;
    public int shareCount;
    /**
     * When empty or "0", the bottom comment button scrolls to replies inside the current page; any
     * other value makes it open a new post activity with toComment set.
     */
    public String postId;
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    /**
     * Praise tip above the like button; requestPostData shows it for 5 seconds only when the share
     * tip is not visible.
     */
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    public int replyTotal;
    public boolean isLiked;
    public int pageSize;
    public long startTime;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int scrollState;
    /**
     * Callback of the system web view's full-screen video. FullVideoSizeEvent is ignored while it
     * is null, and exitFullScreen and onBackPressed call onCustomViewHidden on it and then clear
     * it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareTitle;
    /**
     * X5 counterpart of customViewCallback; the X5 onHideCustomView and onBackPressed notify and
     * clear it.
     */
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    /**
     * Shows "current/total". Tapping it opens the page select dialog anchored to the toolbar.
     */
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareContent;
    public String shareLink;
    /**
     * Created on first use in loadReplyConfig and reused for every later reply, together with
     * replyConfig.
     */
    public JsReplyView jsReplyView;
    public String shareImageUrl;
    public ReplyConfig replyConfig;
    public String channelName;
    /**
     * Passed to the share dialog builder; a value of 1 marks the dialog as anonymous.
     */
    public int anonymousFlag;
    public WxParams wxParams;
    public TaskReporter taskReporter;
    /**
     * Kept as a string but parsed with Integer.parseInt by collect, scroll state, stats and browse
     * records, so those paths need a decimal value; a parse failure in init or BrowseRecorder is
     * caught and logged.
     */
    public String threadId = null;
    /**
     * Collect status is kept as an int, starting at 0, separately from the isCollected
     * boolean. The two are not kept in sync anywhere in this class.
     */
    public int collectStatus = 0;
    public boolean isCollected = false;
    public int replyOffset = 0;
    public int specialId = 0;
    /**
     * Chooses the share dialog form: true builds the simple dialog and shows it with
     * showWithOptions, false builds the full menu and uses showShare.
     */
    public boolean isLoading = false;
    public boolean canReply = true;
    public String replyTip = "";
    public String replyHint = "";
    public boolean canSend = false;
    public boolean canRefresh = false;
    public boolean hasVideo = false;
    public boolean enableShare = true;
    /**
     * Cleared after the first finished page load in initWebPage.
     */
    public boolean firstLoad = true;
    /**
     * Cleared by onPageStarted through setPageReady and by clearState, set again by initWebPage,
     * so it is true only between a finished load and the next start.
     */
    public boolean pageLoaded = false;
    /**
     * A value above 0 hides the edit option and sets the hidden flag in the share dialog; it is
     * also passed into ShareEntity and returned by getHeightOffset.
     */
    public int hideCount = 0;
    /**
     * Sent as sort_type with every post request; showShareDialog reports descending order only
     * when it is 0.
     */
    public int sortType = 2;
    /**
     * Sent to getPostDetail. Written by onViewModeChanged through setViewType and by
     * PageModeEvent; showShareDialog treats 0 as the all-floors view.
     */
    public int filterType = 0;
    /**
     * loadShareWeb passes whether it equals 1 to the poster view.
     */
    public int pageIndex = 1;
    /**
     * Page requested from the server. The jump dialog, the page select dialog and PageModeEvent
     * write it, and resetPageParams and loadFirstPage set it back to 1.
     */
    public int currentPage = 1;
    public int clickCount = 0;
    /**
     * While true, progress updates and toolbar double taps are ignored so the web view bar and
     * scrolling do not disturb full-screen video.
     */
    public boolean fullVideoShowing = false;
    /**
     * Created while the activity is constructed on the main thread, so its delayed tasks run on
     * the UI thread; onDestroy removes all of them, including pending tip hiders.
     */
    public Handler handler = new Handler();
    /**
     * Time of the previous isFastDoubleClick call; every call overwrites it.
     */
    public long lastClickTime = 0L;
    /**
     * Set at the start of init; onDestroy and reportContentDetail measure the stay on the page
     * from it.
     */
    public long lastLoadTime = 0L;
    public int videoPadding = 0;
    public boolean hasPreload = false;
    /**
     * Set by showCropShare once screenshot listening starts and cleared by stopScreenShotListen,
     * so listening is started at most once until stopped.
     */
    public boolean isCommentShown = false;
    /**
     * When true, the next onResume clears it and skips refreshing the reply red-packet task info
     * once.
     */
    public boolean allowEdit = false;
    /**
     * Set by the first JsCallbackEvent and cleared by clearState; while set, a successful like
     * calls back into the page with JSON-escaped arguments.
     */
    public boolean hasJsCallback = false;
    public long lastShareTime = 0L;
    /**
     * One of the conditions for showing the edit option in the full share dialog.
     */
    public boolean canShare = false;
    public boolean hasLoaded = false;
    /**
     * The first requestPostData shows the loading view and clears it. QfH5_SetShareInfoEvent
     * overwrites it with the event's new-JS flag, and isShareReady reads it before a share-success
     * callback.
     */
    public boolean isFirstLoad = true;
    /**
     * Written on every scroll by setScrolledToTop; true while the page sits at its top.
     */
    public boolean isTop = false;
    public boolean isStateDestroy = false;

    /**
     * Static accessors take the activity as a parameter so the anonymous callbacks in this class
     * can read and write its fields; apart from the ones that map to other fields, they hold no
     * logic.
     */
    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void setCollectStatus(SystemPostActivity activity, int status) {
        activity.collectStatus = status;
    }

    /**
     * All numbered getLoadingView variants return the same mLoadingView; callers may use any of
     * them.
     */
    public static LoadingView getLoadingView(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static BottomDialog getBottomDialog(SystemPostActivity activity) {
        return activity.bottomDialog;
    }

    public static void setLoading(SystemPostActivity activity, boolean loading) {
        activity.isLoading = loading;
    }

    public static LoadingView getLoadingView2(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Handler getHandler(SystemPostActivity activity) {
        return activity.handler;
    }

    public static void setZhuanFaEntity(SystemPostActivity activity, PaiPublishZhuanFaEntity entity) {
        activity.zhuanFaEntity = entity;
    }

    public static LoadingView getLoadingView3(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Injects the client scripts once the page has loaded, unless the page already has them.
     */
    private void initWebPage() {
        // Adds the debug console script only in debug builds, on every finished load.
        if (DebugConfig.isDebug()) {
            JsEvaluator.loadJavascript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }

        // Reports the view before the script check, so a report goes out on every finished load,
        // reloads included.
        ImManager.getInstance().reportView(UserManager.getInstance().getUid() + "", threadId + "", postId + "", "", "0", ChannelJumpUtils.getChannelTag() + "", 0, "4", "", "", "");

        try {
            // X5 and the system web view take different ValueCallback types, so the same injection
            // chain is written twice; a change to one branch has to be made in the other as well.
            if (WebviewTypeUtil.isX5(getIWebview())) {
                // evaluateJavascript returns the JSON text of the expression's value, so "true"
                // means the client object is still present from an earlier injection and the whole
                // chain is skipped.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!"true".equals(s)) {
                            LogUtil.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            // Each evaluation starts only when the previous one reports back, so
                            // the video, wap and main scripts load in that order and QFH5ready is
                            // called last, after all three.
                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getContext13(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getContext15(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object o) {
                                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getContext(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object o) {
                                                    // QFH5ready is called only if the page defines it,
                                                    // so pages without the hook do not throw a reference
                                                    // error.
                                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object o) {
                                                            // 当有更多评论的时候需要去加载更多评论
                                                            if (hasMoreReplies(SystemPostActivity.this)) {
                                                                // Clears the flag before asking for replies, so the
                                                                // jump to the reply list triggered by toComment
                                                                // happens once and not on later reloads.
                                                                setLoadFinished(SystemPostActivity.this, false);
                                                                JsEvaluator.loadJavascript(getWebviewOf(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!"true".equals(s)) {
                            LogUtil.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            // Same chain as the X5 branch, with the system callback type; the null
                            // argument sits after the callback in this overload.
                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getContext2(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getContext12(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object o) {
                                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getContext14(SystemPostActivity.this)), new android.webkit.ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object o) {
                                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", new android.webkit.ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object o) {
                                                            // 当有更多评论的时候需要去加载更多评论
                                                            if (hasMoreReplies(SystemPostActivity.this)) {
                                                                setLoadFinished(SystemPostActivity.this, false);
                                                                JsEvaluator.loadJavascript(getWebviewOf(SystemPostActivity.this), "if(typeof(client_view_reply) != \"undefined\"){client_view_reply();}");
                                                            }
                                                        }
                                                    }, null);
                                                }
                                            }, null);
                                        }
                                    }, null);
                                }
                            }, null);
                        }
                    }
                });
            }
            // Runs right after the asynchronous check has been queued, not after the chain ends,
            // so the refresh spinner stops and sharing is enabled while the scripts may still be
            // loading.
            swipeRefreshLayout.setRefreshing(false);
            pageLoaded = true;
            icon_share.setEnabled(true);
            if (firstLoad) {
                firstLoad = false;
            }
            // Hands the thread to the reading-task manager and binds its progress ring; marking
            // the page loaded lets that manager start counting.
            ReadTaskManager.getInstance().setThreadId(threadId);
            ReadTaskManager.getInstance().bindProgressView(circle_task_progress);
            ReadTaskManager.getInstance().setPageLoaded(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity activity) {
        return activity.wapInterface;
    }

    public static void setLastLoadTime(SystemPostActivity activity, long time) {
        activity.lastLoadTime = time;
    }

    public static LoadingView getLoadingView4(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * 更新进度条
     */
    private void updateProgress(int progress) {
        try {
            // While full-screen video is showing, progress reports are ignored so the bar and the
            // bottom bar do not reappear over the video.
            if (!fullVideoShowing) {
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // Progress 100 hides the bar, shows the bottom bar and stops the refresh spinner;
                // any other value, for example 40, keeps the bar visible.
                if (progress == 100) {
                    progressbar.setVisibility(View.GONE);
                    linBottom.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getReplyOffset(SystemPostActivity activity) {
        return activity.replyOffset;
    }

    public static void setReplyContent(SystemPostActivity activity, String content) {
        activity.replyContent = content;
    }

    public static LoadingView getLoadingView5(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getSpecialId(SystemPostActivity activity) {
        return activity.specialId;
    }

    public static void setShareLink(SystemPostActivity activity, String link) {
        activity.shareLink = link;
    }

    public static LoadingView getLoadingView6(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static MenuDialog getMenuDialog(SystemPostActivity activity) {
        return activity.menuDialog;
    }

    public static void setShareImageUrl(SystemPostActivity activity, String url) {
        activity.shareImageUrl = url;
    }

    public static Context getContext3(SystemPostActivity activity) {
        return activity.mContext;
    }

    /**
     * Returns true when the URL was handled here instead of by the web view.
     */
    private boolean shouldOverrideUrl(WebResourceRequest request) {
        LogUtil.e("aaaa", "" + request.getUrl().toString());
        String url = "" + request.getUrl().toString();
        // Phone links open the dialer with the number filled in and are not loaded by the page.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // Links that start with the app's own scheme prefix, taken from the app_name_pinyin string
        // resource, are routed inside the app.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelJumpUtils.jump(mContext, url, false);
            return true;
        }
        // Other non-http schemes go to an external app only when some activity can handle the
        // intent; otherwise control falls through to the final return.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < 26) {
            reloadWebPage();
        }
        return Build.VERSION.SDK_INT < 26;
    }

    public static ActionDialog getActionDialog(SystemPostActivity activity) {
        return activity.actionDialog;
    }

    public static void setShareContent(SystemPostActivity activity, String content) {
        activity.shareContent = content;
    }

    public static Context getContext4(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getFilterType(SystemPostActivity activity) {
        return activity.filterType;
    }

    public static void setShareTitle(SystemPostActivity activity, String title) {
        activity.shareTitle = title;
    }

    public static Context getContext5(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getCollectStatus(SystemPostActivity activity) {
        return activity.collectStatus;
    }

    public static void setSortType(SystemPostActivity activity, int type) {
        activity.sortType = type;
    }

    public static Context getContext6(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static PaiPublishZhuanFaEntity getZhuanFaEntity(SystemPostActivity activity) {
        return activity.zhuanFaEntity;
    }

    public static void setCustomViewCallback(SystemPostActivity activity, WebChromeClient.CustomViewCallback callback) {
        activity.customViewCallback = callback;
    }

    public static Context getContext7(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastLoadTime(SystemPostActivity activity) {
        return activity.lastLoadTime;
    }

    public static void setPageIndex(SystemPostActivity activity, int index) {
        activity.pageIndex = index;
    }

    public static Context getContext8(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getInspireCallbackName(SystemPostActivity activity) {
        return activity.inspireCallbackName;
    }

    public static void setPostId(SystemPostActivity activity, String id) {
        activity.postId = id;
    }

    public static Context getContext9(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getReplyContent(SystemPostActivity activity) {
        return activity.replyContent;
    }

    public static void setThreadId(SystemPostActivity activity, String id) {
        activity.threadId = id;
    }

    public static LoadingView getLoadingView7(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getAuthorId(SystemPostActivity activity) {
        return activity.authorId;
    }

    public static void setCurrentPage(SystemPostActivity activity, int page) {
        activity.currentPage = page;
    }

    public static LoadingView getLoadingView8(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * The returned values match the WebSettings cache modes LOAD_DEFAULT (-1) and LOAD_NO_CACHE
     * (2), chosen by whether the web cache is enabled in config.
     */
    private int getCacheMode() {
        if (WebCacheConfig.INSTANCE.isCacheEnabled()) {
            return -1;
        }
        return 2;
    }

    public static String getForumName(SystemPostActivity activity) {
        return activity.forumName;
    }

    public static void setAnonymousFlag(SystemPostActivity activity, int flag) {
        activity.anonymousFlag = flag;
    }

    public static LoadingView getLoadingView9(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareImageUrl(SystemPostActivity activity) {
        return activity.shareImageUrl;
    }

    public static void setCanShare(SystemPostActivity activity, boolean share) {
        activity.canShare = share;
    }

    public static LoadingView getLoadingView10(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareContent(SystemPostActivity activity) {
        return activity.shareContent;
    }

    public static void setWxParams(SystemPostActivity activity, WxParams params) {
        activity.wxParams = params;
    }

    public static LoadingView getLoadingView11(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getShareTitle(SystemPostActivity activity) {
        return activity.shareTitle;
    }

    public static void setX5CustomViewCallback(SystemPostActivity activity, IX5WebChromeClient.CustomViewCallback callback) {
        activity.x5CustomViewCallback = callback;
    }

    public static LoadingView getLoadingView12(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getPageIndex(SystemPostActivity activity) {
        return activity.pageIndex;
    }

    /**
     * Called from onPageFinished of both web view clients, so script injection follows every
     * finished load, including loads started by reloads.
     */
    public static void runInitWebPage(SystemPostActivity activity) {
        activity.initWebPage();
    }

    public static Context getContext10(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getPostId(SystemPostActivity activity) {
        return activity.postId;
    }

    /**
     * Called from onProgressChanged of both web view clients.
     */
    public static void updateProgressBar(SystemPostActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static LoadingView getLoadingView13(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static String getThreadId(SystemPostActivity activity) {
        return activity.threadId;
    }

    /**
     * The system web view's file chooser request is forwarded to showFileChooser, and its result
     * is returned to the web view unchanged.
     */
    public static boolean onFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.showFileChooser(callback, params);
    }

    public static LoadingView getLoadingView14(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    /**
     * X5 counterpart of onFileChooser; the result is passed back to the X5 view as is.
     */
    public static boolean onX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.showX5FileChooser(callback, params);
    }

    public static Context getContext11(SystemPostActivity activity) {
        return activity.mContext;
    }


    public int threadStatus;
    /**
     * A non-empty value tells the share dialog there is a comment entry; it is also copied into
     * LocalShareEntity.
     */
    public String commentCountText;
    public String title;
    public ImageView imageView;
    public FrameLayout fullscreenContainer;
    public String message;
    public View customView;
    public int replyCount;

    public int replyGroupId;
    public String sortOrder;
    public int readPermission;
    public int pageIndex2;
    public int pageIndex3;
    public String bbsName;
    public String commentText;
    public String messageAttachments;
    public String shareDescription;
    public int userLevel;
    /**
     * Reply id from the intent, "0" when none, sent to getPostDetail so the page can open at that
     * reply; choosing a page in the page select dialog sets it back to "0".
     */
    public String defaultSortKey = "0";
    public int curSortKey = 0;
    public boolean isLoadError = false;
    public boolean showMenu = true;
    public boolean isFullScreen = false;

    /**
     * Built once and stored in shareDialog; later calls to showShareDialog reuse it. The menu
     * callbacks map actions onto fields and then reload the post through submitPost and close the
     * menu through refreshMenu.
     */
    private void buildShareDialog() {
        // Sharing is switched off when the config share switch is 0; an anonymous flag of 1 and a
        // non-empty comment text change the dialog.
        ShareDialog.ShareDialogBuilder builder = new ShareDialog.ShareDialogBuilder(mContext, 0)
                .setShareEnabled(AppConfig.getInstance().getShareSwitch() != 0)
                .setAnonymous(anonymousFlag == 1)
                .setHasComment(!TextUtils.isEmpty(commentCountText));
        if (!isLoading) {
            // Edit shows only when all five hold: no hidden content, the logged-in uid equals the
            // author uid in pageIndex3, the edit switch is 1, canShare is true and pageIndex2 is
            // 0. With uid 77, pageIndex3 77 and the rest true it shows; with pageIndex3 78 it does
            // not.
            builder.setShowEdit(hideCount <= 0 && UserManager.getInstance().getUid() == pageIndex3 && AppConfig.getInstance().getEditSwitch() == 1 && canShare && pageIndex2 == 0)
                    .setHasHidden(hideCount > 0)
                    .setNoReply(collectStatus2 == 0);

            shareDialog = builder.build();
        } else {
            // The simple dialog turns every page-related option off, so only sharing remains.
            builder
                    .setShowEdit(false)
                    .setHasHidden(false)
                    .setNoReply(false)
                    .setShowJumpPage(false)
                    .setShowRefresh(false)
                    .setShowSort(false)
                    .setShowReverse(false)
                    .setShowViewAuthor(false)
                    .setShowReport(false)
                    .setShowCollect(false)
                    .setShowCopyLink(false);
            shareDialog = builder.buildSimple(true);
        }
        // Gives the dialog the web view so share actions can read the current page.
        shareDialog.setWebview(getIWebview());
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onCollectChanged(int status) {
                super.onCollectChanged(status);
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForSelectedIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getContextForColor(SystemPostActivity.this)))
                    );
                } else {
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForUnselectedIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                    ContextCompat.getColor(SystemPostActivity.getContextForTint(SystemPostActivity.this), R.color.color_666666))
                    );
                }
            }

            @Override
            public void onFinishPage() {
                super.onFinishPage();
                finish();
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getInputEdit().setText(null);
                // The current page and the page count, e.g. "当前2/3页".
                String text = "当前" + SystemPostActivity.getCurrentPage(SystemPostActivity.this) + "/" + SystemPostActivity.getTotalPage(SystemPostActivity.this) + "页";
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getTipView().setText(text);

                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSortChanged(int sortType) {
                super.onSortChanged(sortType);
                SystemPostActivity.setSortType(SystemPostActivity.this, sortType);
                if (SystemPostActivity.getOrderType(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrderType(SystemPostActivity.this, 2);
                }
                // Resets the column count to 1 so the new sort starts from the beginning, and asks
                // for the post again in the new order.
                SystemPostActivity.setColumnCount(SystemPostActivity.this, 1);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onReload() {
                super.onReload();
                SystemPostActivity.saveDraft(SystemPostActivity.this);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onToggleMode() {
                super.onToggleMode();
                // switches between 0 and 1
                if (SystemPostActivity.getRetryCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setRetryCount(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setRetryCount(SystemPostActivity.this, 0);
                }
                // Same tail as onReload: clear state, request the post and close the menu, now
                // with the toggled filterIndex, which is sent as reverse; any non-zero value
                // becomes 0.
                SystemPostActivity.saveDraft(SystemPostActivity.this);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onShare() {
                super.onShare();
                LogUtil.e("cost_time_load", System.currentTimeMillis() + "");
                // The debug poster toggle picks a fixed share link; otherwise the poster uses
                // pageTitle.
                if (SystemPostActivity.useDefaultShareUrl(SystemPostActivity.this)) {
                    loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    loadShareWeb(SystemPostActivity.getPageTitle(SystemPostActivity.this));
                }
            }

            @Override
            public void onViewModeChanged(int viewType) {
                super.onViewModeChanged(viewType);
                SystemPostActivity.setViewType(SystemPostActivity.this, viewType);

                // The view mode change also resets the column count to 1 and asks for the post
                // again (all floors or the author's only) before the menu is refreshed.
                SystemPostActivity.setColumnCount(SystemPostActivity.this, 1);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }
        });
    }

    public static int getUserLevel(SystemPostActivity activity) {
        return activity.userLevel;
    }

    /**
     * Entry used by the system web view's request-based interceptor through
     * overrideRequestLoading.
     */
    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }
    public String threadTitle;
    public int fid;
    public boolean isHotPings;
    public String shareImage;
    public ViewStub replyStub;
    public ImageHelper imageHelper;
    /**
     * Created in initWebview and exposed to the page as QFNewPost; requestPostData copies fid,
     * author, anonymous flag and tid into it so the page's calls see the current post.
     */
    public WapAppInterface wapInterface;
    public String repliesText;
    /**
     * From params is_anonymous; only a value of 0 allows the share red dot for the author.
     */
    public int isAnonymous;
    public float downY;
    public String direct;
    /**
     * Like state from the server; setIsPing also copies it into displayMode, which the like button
     * toggles.
     */
    public int isPing;
    public String allowEditUrl;
    public int isFavor;
    /**
     * Zero hides the reply badge with INVISIBLE; any other value is formatted into it.
     */
    public int totalReplies;
    /**
     * Total pages reported by the server; requestPostData hands it to setupPageIndicator together
     * with currentPage.
     */
    public int totalPages;
    public String sharePosterUrl;
    public String packageId;
    public LikeHelper likeHelper;
    /**
     * From params package_status through setPackageStatus. requestPostData handles 0 (no
     * red-packet icon), 1 (tip and full packet icon) and 2 (empty packet icon) separately.
     */
    public int redPacketStatus;
    public int isCanDel = 0;
    public String pageUrl = "";
    public boolean isHidePoster = false;
    public boolean isHidePosterContent = false;
    public boolean isFirstResume = true;
    public boolean isReplying = false;
    /**
     * Sent to getPostDetail; the default and the reset value are both 2, and onSortChanged turns a
     * 1 into 2.
     */
    public int pageMode = 2;
    public int page = 1;
    public int pageNum = 1;
    public int columnOffset = 0;
    public boolean isPackageOpen = false;
    public long lastReplyTime = 0L;
    /**
     * True only when the server reports ifcheck 0 while a share link is present.
     */
    public boolean isUnderReview = false;
    public boolean isPaused = false;

    /**
     * Asks the server for the rendered thread with the current page, sort and filter fields, then
     * loads the returned HTML and copies the params into fields and views. The loadData,
     * reloadData, reloadPage, reloadWebPage, reloadPost, submitPost and refreshPost paths all end
     * here.
     */
    private void requestPostData() {
        try {
            // Only the first request shows the full loading view; later reloads rely on the
            // pull-to-refresh spinner and progress bar.
            if (isFirstLoad) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Any non-zero detail mode in config is sent as 1.
            boolean detailMode = AppConfig.getInstance().getDetailMode() != 0;
            Map<String, String> params = new HashMap<>();
            // The query map carries screen width, sort_type and reverse (filterIndex); the other
            // values go as separate arguments in the order the service method declares.
            params.put("screen-width", DeviceInfo.screenWidth);
            params.put("sort_type", "" + sortType);
            params.put("reverse", "" + filterIndex);
            ApiManager.getInstance().create(ForumService.class).getPostDetail(params, threadId, page, currentPage, filterType, pageMode,
                    detailMode ? 1 : 0, defaultSortKey, columnOffset).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {

                }

                // A network failure shows the failure view with the code; tapping it calls
                // reloadPost, which runs this request again.
                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {

                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reloadPost(SystemPostActivity.this);
                            }
                        });
                    }
                }

                // A server reply with another return code is handled the same way as a failure.
                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int code) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reloadPost(SystemPostActivity.this);
                            }
                        });
                    }
                }


                @Override
                public void onSuc(BaseEntity<PostData> data) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }

                    // An empty HTML string skips all param handling; only the log and the badge
                    // repositioning below run.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        // After onDestroy the container is null, so a late response is dropped
                        // instead of loading into a released view.
                        if (webContainer == null) {
                            return;
                        }
                        // The base URL decides how relative links in the HTML resolve; an empty
                        // post base URL in config falls back to HostConfig.baseUrl plus "v5_0/".
                        String postUrl = AppConfig.getInstance().getPostBaseUrl();
                        if (TextUtils.isEmpty(postUrl)) {
                            getPostWebView(SystemPostActivity.this).loadDataWithBaseURL(HostConfig.baseUrl + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getPostWebView(SystemPostActivity.this).loadDataWithBaseURL(postUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = data.getData().getParams();
                        // The forward entity is stored before the delete check, so it is set for
                        // deleted posts too.
                        setRetweet(SystemPostActivity.this, params.getRetweet());

                        // A deleted post hides share, collect and the bottom bar, and none of the
                        // params below are copied.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // These setters store the params in fields, and the wap interface gets
                            // the same values so calls from the page work on this post.
                            setThreadId(SystemPostActivity.this, "" + params.getTid());
                            setFid(SystemPostActivity.this, params.getFid());
                            setIsAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            getWapAppInterface(SystemPostActivity.this).setFid(getFid(SystemPostActivity.this));

                            setAuthorId(SystemPostActivity.this, params.getTouid());
                            getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));

                            getWapAppInterface(SystemPostActivity.this).setAnonymous(getIsAnonymous(SystemPostActivity.this));
                            getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            setIsPing(SystemPostActivity.this, params.getIsping());
                            // The like helper starts from the server's like state.
                            getPraiseHelper(SystemPostActivity.this).setPraiseStatus(getIsPing(SystemPostActivity.this));
                            setIsFavor(SystemPostActivity.this, params.getIsfavor());
                            setShareLink(SystemPostActivity.this, params.getSharelink());
                            setShareImage(SystemPostActivity.this, params.getShareimg());
                            setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            setShareContent(SystemPostActivity.this, params.getSharecontent());
                            setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());

                            setReplies(SystemPostActivity.this, "" + params.getReplies());
                            setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            setIsCanDel(SystemPostActivity.this, params.getIs_can_del());
                            setPackageId(SystemPostActivity.this, params.getPackage_id());
                            setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            setDirect(SystemPostActivity.this, params.getDirect());
                            setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            setAuthor(SystemPostActivity.this, params.getAuthor());
                            setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            setIsHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            setIsHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            setIsHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon shows when ifcheck is 1, or when a share link exists
                            // anyway; with ifcheck 0 and no link it is hidden.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    icon_share.setVisibility(View.VISIBLE);//分享按钮
                                } else {
                                    icon_share.setVisibility(View.GONE);//分享按钮
                                }

                            }

                            // This fills pageCount with the fid, and a non-zero pageCount unlocks
                            // reply, share and like. Share link, description and image are taken
                            // from params only where the page has not set them already.
                            applyForumParams(SystemPostActivity.this, params);
                            // The reply badge uses INVISIBLE and keeps its space, while the like
                            // badge below uses GONE.
                            if (getTotalReplies(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(SystemPostActivity.this, String.valueOf(getTotalReplies(SystemPostActivity.this))));
                                refreshViewState(SystemPostActivity.this);
                            }


                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(SystemPostActivity.this, params.getPingnum() + ""));
                                refreshViewState(SystemPostActivity.this);
                            }

                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + getTotalPages(SystemPostActivity.this));
                            // A like state of 1 gets the main theme tint and 0 the plain icon; any
                            // other value leaves the icon unchanged.
                            if (getIsPing(SystemPostActivity.this) == 1) {
                                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else if (getIsPing(SystemPostActivity.this) == 0) {
                                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            // Stores totalPage and writes the indicator, so the jump dialog limit
                            // follows the server page count.
                            setupPageIndicator(SystemPostActivity.this, getTotalPages(SystemPostActivity.this), getCurrentPage(SystemPostActivity.this));
                            if (getIsFavor(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                            }
                            // 保存当前帖子的作者ID
                            PrefsStore.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));
                            // 仅作者本人查看非匿名帖子且未看过时显示分享红点
                            if (UserManager.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid()) {
                                if (AppConfig.getInstance().getShareRedPointEnabled() == 1) {
                                    if (!PrefsStore.getInstance().getBoolean("forum_has_show_share_red_point", false)) {
                                        if (getIsAnonymous(SystemPostActivity.this) == 0) {
                                            imvShareNew.setVisibility(View.VISIBLE);
                                        } else {
                                            imvShareNew.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imvShareNew.setVisibility(View.GONE);
                                    }
                                } else {
                                    imvShareNew.setVisibility(View.GONE);
                                }

                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // Package status 2 shows the empty packet icon, 1 shows the full icon
                            // with a possible tip, and any other non-zero value changes nothing
                            // here.
                            if (getRedPacketStatus(SystemPostActivity.this) != 0) {
                                if (getRedPacketStatus(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // A share help count such as "15" replaces the icon with the
                                    // number; an empty or "0" count shows the icon instead.
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (getRedPacketStatus(SystemPostActivity.this) == 1) {
                                    // The tip shows for 5 seconds once per process and only while
                                    // the red-packet hide flag in config is 0.
                                    if (!hasShowShareIcon) {
                                        if (AppConfig.getInstance().getRedPacketHideFlag() == 0) {
                                            share_tip.setVisibility(View.VISIBLE);
                                            share_tip.setText("分享领红包");
                                            getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    share_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000);
                                            hasShowShareIcon = true;
                                        } else {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            if (params.package_open == 1) {
                                isPackageOpen = true;
                            } else {
                                isPackageOpen = false;
                            }
                            // Marks the post under review when ifcheck is 0 but a share link is
                            // present.
                            if (params.getIfcheck() == 0) {
                                if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    setUnderReview(SystemPostActivity.this, true);

                                } else {
                                    setUnderReview(SystemPostActivity.this, false);
                                }
                            } else {
                                setUnderReview(SystemPostActivity.this, false);
                            }

                            // Sets hasLoaded and repositions the badges now that their texts are
                            // final.
                            onParamsLoaded(SystemPostActivity.this);
                            // The floating frame and reply-task info are applied only when the
                            // red-packet hide flag is 0.
                            if (AppConfig.getInstance().getRedPacketHideFlag() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyTip(params.getTask_reply_info());
                                    // The praise tip needs praise rewards enabled, no visible
                                    // share tip and no earlier praise tip in this process, so two
                                    // tips never show at once.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The browse record needs a numeric thread id; a parse failure is
                            // caught so the rest of the response is still applied.
                            try {
                                BrowseRecorder.getInstance().record(1, Integer.valueOf(getThreadId(SystemPostActivity.this)), getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // When replies are allowed the hint comes from config, or a default
                            // text if config has none; otherwise the disabled hint is shown and
                            // the write box is disabled.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppConfig.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppConfig.getInstance().getReplyDisabledHint());
                                llWriteComment.setEnabled(false);
                            }
                        }

                        // The bottom share button follows the same rule as the top icon, and is
                        // also applied to deleted posts.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                post_share.setVisibility(View.VISIBLE);
                            } else {
                                post_share.setVisibility(View.GONE);
                            }
                        }
                    }
                    LogUtil.e("onResponse", data.getData().getData() + "");
                    // Badges are repositioned after every response, including responses with empty
                    // HTML.
                    refreshViewState(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String titleText;
    public String contentText;
    public String imageUrl;
    /**
     * Created in initView before initListener wires its buttons; hideKeyboard also uses its input
     * when no view has focus.
     */
    public PageJumpDialog pageJumpDialog;
    public WebviewStrategy webviewStrategy;
    public PageSelectDialog pageSelectDialog;
    /**
     * Found by the same id as imvLike, so both fields point at one view; the like animation
     * targets this field.
     */
    public ImageView likeImage;
    public String webUrl;
    public String extraParams;
    public View rootView;
    /**
     * Like state the like button toggles: setIsPing sets it from the server, and a successful
     * requestLike flips it between 0 and 1. getLikeStatus reads it.
     */
    public int displayMode;
    public int userId;
    public String categoryName;
    public int columnCount;
    public String sign;
    /**
     * Holds the fid from applyForumParams. It stays 0 until the post params arrive, and share,
     * reply, like and screenshot sharing treat 0 as still loading.
     */
    public int pageCount;
    public boolean toolbarDoubleTapped;
    public int postType;
    public String shareDesc;
    public int position = 0;
    public String placeholderText = "";
    public boolean isHidden = false;
    public boolean isEnabled = true;
    public int pageOffset = 0;
    /**
     * Sent as reverse with every post request; onToggleMode switches it through getRetryCount and
     * setRetryCount.
     */
    public int filterIndex = 0;
    /**
     * Page count written by setupPageIndicator; the jump dialog accepts only pages from 1 up to
     * this value.
     */
    public int totalPage = 1;
    public boolean dialogShowing = false;
    public boolean isPageLoaded = false;

    public static void callLoadData(SystemPostActivity activity) {
        activity.loadData();
    }

    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest request) {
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
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getIWebview().loadUrl(url);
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
     * Puts paging back at the first page in normal order: offset 0, page mode 2, reverse 0, page 1
     * of 1. Refresh, login and refresh events call it before reloading.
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
     * Every access goes through getWebviewStrategy, so the first call creates the web view.
     */
    private IWebview getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    // Creates the webview lazily, X5 or system depending on the app config
    private WebviewStrategy getWebviewStrategy() {
        WebviewStrategy strategy = webviewStrategy;
        // A new web view is built when there is no strategy yet or the strategy holds no web view;
        // config decides between the X5 and the system type.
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

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // Only acts when the input method is active. With no focused view it falls back to the
        // jump dialog's input, which is where this is called from.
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
        // Called lazily from the file choosers, so the dialog exists only once a page asks for a
        // file.
        photoDialog = new PhotoDialog(mContext);
    }

    /**
     * Needs pageJumpDialog to exist, which is why initView creates the dialogs before calling it.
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
                SystemPostActivity.setLikePending(SystemPostActivity.this, false);
                if (UserManager.getInstance().isLogin()) {
                    // A pageCount of 0 means the post params have not arrived yet, so a toast is
                    // shown and no request is sent.
                    if (SystemPostActivity.getLoadStatus(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getToastContext(SystemPostActivity.this),
                                "\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u64cd\u4f5c...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Updates the helper's shown state before the request: 2 when not yet liked, 3
                    // when liked.
                    if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).updateLikeState(2);
                    } else {
                        SystemPostActivity.getLikeHelper(SystemPostActivity.this).updateLikeState(3);
                    }
                    // The listener is added right after start, before the animation can end, so
                    // onAnimationEnd still fires.
                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SystemPostActivity.getAnimatorContext(SystemPostActivity.this),
                            R.animator.btn_like_click);
                    set.setTarget(SystemPostActivity.this.likeImage);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            try {
                                // The icon is picked from displayMode before the request flips it,
                                // and requestLike is then started with no function name.
                                if (SystemPostActivity.getLikeStatus(SystemPostActivity.this) == 0) {
                                    SystemPostActivity activity = SystemPostActivity.this;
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
                    // Not logged in: the fast-click guard stops a double tap from opening the
                    // login page twice.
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
                // Blank input after trimming shows a toast and keeps the dialog open.
                if (StringUtils.isEmpty(input.trim())) {
                    Toast.makeText(SystemPostActivity.this,
                            "\u8bf7\u8f93\u5165\u9700\u8981\u8df3\u8f6c\u7684\u9875\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Non-numeric input becomes 0 and fails the range check. With totalPage 5, "7"
                // gets the error toast, while "3" sets page 3, hides the keyboard, closes the
                // dialog and loads.
                int page;
                try {
                    page = Integer.valueOf(input);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    page = 0;
                }
                if (page >= 1 && page <= SystemPostActivity.getTotalPage(SystemPostActivity.this)) {
                    SystemPostActivity.setCurrentPage(SystemPostActivity.this, page);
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
                SystemPostActivity.callHideKeyboard(SystemPostActivity.this);
                SystemPostActivity.getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // Fitting system windows is on by default; showFullVideo saves and clears it and
        // exitFullScreen restores it.
        rel_root.setFitsSystemWindows(true);
        toolbar.setContentInsetsAbsolute(0, 0);
        likeImage = (ImageView) findViewById(R.id.imv_like);
        pageSelectDialog = new PageSelectDialog(mContext);
        pageJumpDialog = new PageJumpDialog(mContext);
        if (ThemeUtil.isDarkMode()) {
            // In dark mode the comment icon is tinted with -1, which as an ARGB int is opaque
            // white.
            imvComment.setImageTintList(ColorStateList.valueOf(-1));
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh shows the bottom bar, resets paging, redraws the indicator from the
        // reset fields, which after a reset reads "1/1", and loads again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Shows the overlay with the dialog's show animation and flips the arrow up; dismiss
        // reverses both.
        pageSelectDialog.setOnPageSelectListener(new PageSelectDialog.OnPageSelectListener() {
            @Override
            public void onShow() {
                SystemPostActivity.this.cover.setVisibility(View.VISIBLE);
                SystemPostActivity activity = SystemPostActivity.this;
                activity.cover.startAnimation(SystemPostActivity.getPageSelectDialog(activity)
                        .getShowAnimation(SystemPostActivity.getShowAnimationContext(SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.getDropUpContext(SystemPostActivity.this),
                        R.mipmap.ic_forum_drop_up);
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

            // Choosing a page resets the reply anchor to "0" so the reply id from the intent is
            // not reused on another page.
            @Override
            public void onPageSelected(int page) {
                SystemPostActivity.setCurrentPage(SystemPostActivity.this, page);
                SystemPostActivity.setDefaultSortKey(SystemPostActivity.this, "0");
                SystemPostActivity.callLoadData(SystemPostActivity.this);
            }
        });
        rlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collected posts send status 0 to cancel and others send 1; the progress message
                // shows until the request's onAfter.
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
        // From here until onDestroy unregisters it, every onEvent handler can receive bus events.
        MyApplication.getBus().register(this);
        // Opening share from the top icon hides the red dot and stores a flag, so requestPostData
        // never shows the dot again.
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemPostActivity.this.showShareDialog();
                SystemPostActivity.this.imvShareNew.setVisibility(View.GONE);
                PrefsStore.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });
        initWebview();
        initListener();
        // A second tap on the toolbar within 200 ms scrolls the page back to the top
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while full-screen video is showing. Taps at 0 and 150 ms scroll
                // to top; taps at 0 and 300 ms make the second tap the new first tap.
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
                    SystemPostActivity.setFirstClickTime(SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.setToolbarDoubleTapped(SystemPostActivity.this, false);
                }
            }
        });
        // Debug-only toggle of posterFixedUrl, which onShare reads through useDefaultShareUrl; it
        // returns a label for the new state.
        addDebugFunction(new DebugFunction("\u6d77\u62a5\u56fa\u5b9a\u5730\u5740") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                SystemPostActivity.setPosterFixedUrl(activity, !SystemPostActivity.isPosterFixedUrl(activity));
                return SystemPostActivity.isPosterFixedUrl(SystemPostActivity.this) ? "\u56fa\u5b9a\u5730\u5740"
                        : "\u6b63\u5e38\u5730\u5740";
            }
        });
        // Wires the bottom bar, sizes its three items and starts screenshot listening.
        loadInitialData();
    }
    /**
     * Reply count, not a collect state: applyForumParams sets it from replies, the two reply
     * success handlers increment it, and the share dialog uses 0 to mean no replies.
     */
    public int collectStatus2;
    public boolean fullScreen;
    /**
     * In-flight guard shared by like and follow requests; each request sets it and clears it
     * through setHasMoreReplies(false).
     */
    public boolean hasImage = false;
    public String replyText = "";
    public BottomDialog shareDialog3;
    public long lastClickTime2 = 0L;
    public long lastClickTime3 = 0L;
    public ImageView coverImage;

    private void initWebview() {
        // The web view fills the container that init looked up before initView ran.
        webContainer.addView(getIWebview().getIView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setVisibility(View.VISIBLE);
        // Third-party cookies are accepted and the forum cookies are synced for the site domain;
        // the leading dot makes the cookie cover its subdomains.
        getIWebview().setAcceptThirdPartyCookies(true);
        // 同步cookie
        SystemCookieUtil.syncBBSCookie(this, "." + DimenUtil.getString(R.string.site_domain));
        // The app's user agent token is appended to the web view's default one.
        String userAgent = getIWebview().getUserAgentString() + "; " + AppConfig.USER_AGENT;
        // Built before the builder because it is registered as QFNewPost, and it shares cacheKey
        // so the events it posts pass the tag checks here.
        wapInterface = new WapAppInterface(this, getIWebview(), cacheKey);
        if (WebviewTypeUtil.isX5(getIWebview())) {
            WebViewSettingUtil.setupX5WebView(getIWebview().getX5WebView());
            // X5 视频播放参数
            if (getIWebview().getX5WebView().getX5WebViewExtension() != null) {
                Bundle data = new Bundle();
                data.putBoolean("standardFullScreen", false);
                data.putBoolean("supportLiteWnd", false);
                data.putInt("DefaultVideoScreen", 2);
                getIWebview().getX5WebView().getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            }
            // Two separate WebAppInterface objects are exposed as QFNew and QFH5 with a 50 dp
            // offset in pixels, next to the wap interface; the video orientation is read once, at
            // build time.
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                .setSiteUrl(SiteConfig.getSiteUrl())
                .setUserAgent(userAgent)
                .setConfig(WebConfigUtil.getConfig())
                .setCacheKey(cacheKey)
                .setVideoOrientation(getVideoOrientation())
                .setJsEnabled(true)
                .setFlashDisabled(true)
                .setOverseaSite(TbsInitializer.isOverseaSite())
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFH5")
                .addJavascriptInterface(wapInterface, "QFNewPost")
                .setOnScrollChangedListener(new OnScrollChangedListener() {
                    // A scroll offset t of 1 or less counts as the top. At t = 1 pull-to-refresh
                    // is enabled and at t = 2 it is disabled, so the refresh gesture starts only
                    // when the page is at its top.
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // 是否滚动到顶部
                        if (t <= 1) {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, true);
                        } else {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, false);
                        }

                        ScrollObserver.getInstance().onScrolled();
                    }
                })
                .setX5FileChooser(new x5webview.X5FileChooser() {
                    @Override
                    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback,
                                     com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
                        return SystemPostActivity.onX5FileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                    }
                })
                .setX5UrlInterceptor(new x5webview.X5UrlInterceptor() {
                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest
                    request) {
                        return SystemPostActivity.overrideX5RequestLoading(SystemPostActivity.this, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                        return SystemPostActivity.overrideUrlLoading(SystemPostActivity.this, url);
                    }
                })
                .setX5WebClient(new x5webview.X5WebClient() {
                    // The dialog cannot be cancelled, and each button resolves the JsResult, so
                    // the page's blocked alert call always returns.
                    @Override
                    public void onJsAlert(String url, String message, final JsResult result) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.x5AlertContextOf(SystemPostActivity.this))
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        super.onProgressChanged(newProgress);
                        SystemPostActivity.updateProgressBar(SystemPostActivity.this, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(String title) {
                        super.onReceivedTitle(title);
                    }

                    // Each finished load triggers script injection through initWebPage.
                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        SystemPostActivity.runInitWebPage(SystemPostActivity.this);
                    }

                    // The share icon stays disabled and pageLoaded stays false from here until
                    // initWebPage runs.
                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        super.onPageStarted(url, favicon);
                        try {
                            SystemPostActivity.setPageReady(SystemPostActivity.this, false);
                            View mAddPost = icon_share;
                            if (mAddPost != null) {
                                mAddPost.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The certificate decision is left to the user: one button proceeds with the
                    // load and the other cancels it.
                    @Override
                    public void onReceivedSslError(final SslErrorHandler handler, SslError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.x5SslContextOf(SystemPostActivity.this));
                        builder.setMessage("SSL证书验证失败");
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed(); // 接受证书
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.create().show();
                    }

                    // The X5 path only swaps the video into the full-screen frame; unlike
                    // showFullVideo it does not change padding, window flags or orientation.
                    @Override
                    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                        LogUtil.e("Debug", "onShowCustomViewX5");
                        SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, callback);
                        frameFullVideoContent.removeAllViews();
                        frameFullVideoContent.addView(view, 0);
                        frame_full_video.setVisibility(View.VISIBLE);
                        fl_all.setVisibility(View.GONE);
                    }

                    // Notifies and clears the stored X5 callback, then swaps the normal page back.
                    @Override
                    public void onHideCustomView() {
                        LogUtil.e("Debug", "onHideCustomView");
                        if (SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this) != null) {
                            SystemPostActivity.getX5CustomViewCallback(SystemPostActivity.this).onCustomViewHidden();
                            SystemPostActivity.setX5CustomViewCallback(SystemPostActivity.this, null);
                        }
                        fl_all.setVisibility(View.VISIBLE);
                        frameFullVideoContent.removeAllViews();
                        frame_full_video.setVisibility(View.GONE);
                    }

                // Wraps the X5 request so WebViewHelper can treat both web view types the same
                // way.
                @Override
                public void onPermissionRequest(
                        PermissionRequest request) {
                    WebViewHelper.handlePermissionRequest(SystemPostActivity.x5PermissionContextOf(SystemPostActivity.this), new X5PermissionRequest(request));
                }
            }).setX5RequestInterceptor(new x5webview.X5RequestInterceptor() {
                    // Request interception runs off the main thread, so the cookie sync is posted
                    // to the UI thread and the response comes from the web cache, or null to load
                    // normally.
                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            com.tencent.smtt.sdk.WebView webView,
                            final WebResourceRequest webResourceRequest) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e("shouldInterceptRequest2", "执行了shouldInterceptRequest2");
                                String url = "" + webResourceRequest.getUrl().toString();
                                SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                            }
                        });
                        return WebCache.INSTANCE.interceptX5Request(webResourceRequest);
                    }

                    // The URL-string variant does no cookie sync and returns null, so the web view
                    // loads such requests itself.
                    @Override
                    public WebResourceResponse shouldInterceptRequest(
                            com.tencent.smtt.sdk.WebView webView, String s) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        return null;
                    }
                }));
            // Downloads go to any app that can view the URL; if none can, nothing happens.
            getIWebview().getX5WebView().setDownloadListener(new com.tencent.smtt.sdk.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log("download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" + s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse(s + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });

        } else {
            // The system branch mirrors the X5 setup with the system client types, minus the X5
            // video parameters.
            WebViewSettingUtil.setupWebView(getIWebview().getWebView());
            getIWebview().setWebviewBuilderWithBuild(new WebviewBuilder()
                .setSiteUrl(SiteConfig.getSiteUrl())
                .setUserAgent(userAgent)
                .setConfig(WebConfigUtil.getConfig())
                .setCacheKey(
                    cacheKey)
                .setVideoOrientation(getVideoOrientation())
                .setJsEnabled(true)
                .setFlashDisabled(true)
                .setOverseaSite(TbsInitializer.isOverseaSite())
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFNew")
                .addJavascriptInterface(new WebAppInterface(this, getIWebview(), false, threadId, 0, DensityUtils.dp2px(mContext, 50.0F)), "QFH5")
                .addJavascriptInterface(wapInterface, "QFNewPost")
                .setOnScrollChangedListener(new OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged(int l, int t, int oldl, int oldt) {
                        // 是否滚动到顶部
                        if (t <= 1) {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, true);
                        } else {
                            SystemPostActivity.setScrolledToTop(SystemPostActivity.this, false);
                        }

                        ScrollObserver.getInstance().onScrolled();
                    }
                })
                .setFileChooser(new syswebview.FileChooser() {
                    // The file chooser result flows back through onFileChooser and showFileChooser
                    // to the photo dialog.
                    @Override
                    public boolean onShowFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                        return SystemPostActivity.onFileChooser(SystemPostActivity.this, filePathCallback, fileChooserParams);
                    }
                })
                .setUrlInterceptor(new syswebview.UrlInterceptor() {
                    // Request-based links go to afterShouldOverrideUrlLoading(request); string
                    // URLs go to the string overload, which handles every URL outside the web
                    // view.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                        return SystemPostActivity.overrideRequestLoading(SystemPostActivity.this, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return SystemPostActivity.overrideUrlLoading(SystemPostActivity.this, url);
                    }
                })
                .setWebClient(new syswebview.WebClient() {
                    @Override
                    public void onJsAlert(String url, String message, final android.webkit.JsResult result) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.alertContextOf(SystemPostActivity.this))
                                .setTitle("提示")
                                .setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.cancel();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.create();
                        builder.show();
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        super.onProgressChanged(newProgress);
                        SystemPostActivity.updateProgressBar(SystemPostActivity.this, newProgress);
                    }

                    @Override
                    public void onPageFinished(String url) {
                        super.onPageFinished(url);
                        SystemPostActivity.runInitWebPage(SystemPostActivity.this);
                    }

                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        super.onPageStarted(url, favicon);
                        try {
                            SystemPostActivity.setPageReady(SystemPostActivity.this, false);
                            View mAddPost = icon_share;
                            if (mAddPost != null) {
                                mAddPost.setEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // As in the X5 client, the user decides whether the load proceeds or stops.
                    @Override
                    public void onReceivedSslError(final android.webkit.SslErrorHandler handler,
                                                   android.net.http.SslError error) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SystemPostActivity.sslContextOf(SystemPostActivity.this));
                        builder.setMessage("SSL证书验证失败");
                        builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.proceed(); // 接受证书
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                        builder.create().show();
                    }

                    // Stores the callback and routes to showFullVideo, which also saves the layout
                    // state that exitFullScreen restores.
                    @Override
                    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                        super.onShowCustomView(view, callback);
                        LogUtil.e("Debug", "onShowCustomView");
                        SystemPostActivity.setCustomViewCallback(SystemPostActivity.this, callback);
                        SystemPostActivity.showCustomView(SystemPostActivity.this, view);
                    }

                    // Ends in exitFullScreen, which restores the layout and forces portrait.
                    @Override
                    public void onHideCustomView() {
                        super.onHideCustomView();
                        LogUtil.e("Debug", "onHideCustomView");
                        SystemPostActivity.callHideCustomView(SystemPostActivity.this);
                    }

                    @Override
                    public void onPermissionRequest(android.webkit.PermissionRequest request) {
                        WebViewHelper.handlePermissionRequest(SystemPostActivity.permissionContextOf(SystemPostActivity.this), new SystemPermissionRequest(request));
                    }
                })
                .setRequestInterceptor(new syswebview.RequestInterceptor() {
                    // Same cookie sync on the UI thread and web cache lookup as the X5
                    // interceptor.
                    @Override
                    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView,
                                                                                     final android.webkit.WebResourceRequest webResourceRequest) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String url = "" + webResourceRequest.getUrl().toString();
                                SystemCookieUtil.syncBBSCookie(SystemPostActivity.this, url);
                            }
                        });
                        return WebCache.INSTANCE.interceptRequest(webResourceRequest);
                    }

                    @Override
                    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView webView,
                                                                                     String s) {
                        SystemPostActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        return null;
                    }
                }));
            getIWebview().getWebView().setDownloadListener(new android.webkit.DownloadListener() {
                @Override
                public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                    LogUtil.log(
                        "download url--->" + s + " userAgent--->" + s1 + " contentDisposition-->" + s2 + " mimetype-->" +
                            s3 + " contentLength-->" + l);
                    Uri uri = Uri.parse(s + "");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });
        }
        // A long press on an image or an image link opens the action dialog with the share title
        // and description; returning false leaves the press unconsumed so default handling still
        // runs.
        getIWebview().getIView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (WebviewTypeUtil.isX5(SystemPostActivity.getWebviewOf(SystemPostActivity.this))) {
                    com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2X5();
                    LogUtil.log(
                        "长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).setImageInfo(
                            "" + SystemPostActivity.getImageTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.getImageSubtitle(SystemPostActivity.this),
                            0);
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                } else {
                    WebView.HitTestResult hitTestResult = SystemPostActivity.getWebviewOf(SystemPostActivity.this).getHitTestResult2();
                    LogUtil.log(
                        "长按事件触发,type=====>" + hitTestResult.getType() + "extra=====>" + hitTestResult.getExtra());
                    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).setImageInfo(
                            "" + SystemPostActivity.getImageTitle(SystemPostActivity.this),
                            "" + SystemPostActivity.getImageSubtitle(SystemPostActivity.this),
                            0);
                        SystemPostActivity.getActionDialog(SystemPostActivity.this).showImage(hitTestResult.getExtra());
                    }
                }
                return false;
            }
        });
        // The drawing cache is what showShareDialog and QfH5_OpenShareEvent pass on as the page
        // screenshot.
        getIWebview().getIView().setDrawingCacheEnabled(true);
        onWebviewReady();
    }

    // 供内部类访问私有成员的静态方法
    public static void setLastClickTime2(SystemPostActivity activity, long lastClickTime2) {
        activity.lastClickTime2 = lastClickTime2;
    }

    public static void callInitWebview(SystemPostActivity activity) {
        activity.initWebview();
    }

    public static Context contextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getHostName(SystemPostActivity activity) {
        return activity.hostName;
    }

    public static void callReloadData(SystemPostActivity activity) {
        activity.reloadData();
    }

    public static Context hostContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getDisplayMode(SystemPostActivity activity) {
        return activity.displayMode;
    }

    public static void setHidden(SystemPostActivity activity, boolean hidden) {
        activity.isHidden = hidden;
    }

    public static void callUpdateViews(SystemPostActivity activity) {
        activity.updateViews();
    }

    public static Context pageContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getColumnOffset(SystemPostActivity activity) {
        return activity.columnOffset;
    }

    public static void setFullScreen(SystemPostActivity activity, boolean fullScreen) {
        activity.fullScreen = fullScreen;
    }

    public static void callUpdatePosition(SystemPostActivity activity, int first, int second) {
        activity.updatePosition(first, second);
    }

    public static Context screenContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ReplyConfig getReplyConfig(SystemPostActivity activity) {
        return activity.replyConfig;
    }

    public static void setReplyCount(SystemPostActivity activity, int replyCount) {
        activity.replyCount = replyCount;
    }

    public static void callHandleContent(SystemPostActivity activity, String content) {
        activity.handleContent(content);
    }

    public static Context activityContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static ProgressDialog getProgressDialog(SystemPostActivity activity) {
        return activity.progressDialog;
    }

    public static void setAuthorId(SystemPostActivity activity, int authorId) {
        activity.authorId = authorId;
    }

    public static void callResetState(SystemPostActivity activity) {
        activity.resetState();
    }

    public static Context ownerContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static String getForumId(SystemPostActivity activity) {
        return activity.forumId;
    }

    public static void callHideCustomView(SystemPostActivity activity) {
        activity.hideCustomView();
    }

    public static Context permissionContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getScrollState(SystemPostActivity activity) {
        return activity.scrollState;
    }

    public static void setFullVideoShowing(SystemPostActivity activity, boolean showing) {
        activity.fullVideoShowing = showing;
    }

    public static void callApplyParams(SystemPostActivity activity, Params params) {
        activity.applyParams(params);
    }

    public static Context uiContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static long getLastClickTime2(SystemPostActivity activity) {
        return activity.lastClickTime2;
    }

    public static final int FORUM_TYPE = 3;
    public PaiPublishZhuanFaEntity forwardEntity;
    public boolean fitsSystemWindows;
    public View fullVideoContainer;
    public String shareUrlText;
    public String authorAlias;
    public String replyTitle;
    public int anonymous;
    public PayHelper payHelper;
    public boolean isFavored = false;
    public int replyIndex = 0;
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

    public static Context getUncollectIconContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static boolean isHidden(SystemPostActivity activity) {
        return activity.isHidden;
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

    public static boolean getIsFirstLoad(SystemPostActivity activity) {
        return activity.isFirstLoad;
    }

    public static void setFavored(SystemPostActivity activity, boolean favored) {
        activity.isFavored = favored;
    }

    public static void callShare(SystemPostActivity activity) {
        activity.share();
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

    public static Context getDisplayContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getOwnerContext(SystemPostActivity activity) {
        return activity.mContext;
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

    /**
     * Returning true tells the web view the callback is now handled; the photo dialog holds it and
     * must deliver a result.
     */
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

    /**
     * X5 counterpart that hands the X5 callback type to the same photo dialog.
     */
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
        // Zero replies still count as one page.
        if (replyNum == 0) {
            return 1;
        }
        int pageCount = 0;
        int w = replyNum / 10;
        int k = replyNum % 10;
        if (k > 0) pageCount = 1;
        // Full pages plus one for any remainder: 20 gives 2 + 0 = 2, 25 gives 2 + 1 = 3.
        return w + pageCount;
    }

    /***
     * 跳转到打赏
     */
    public final void jumpToReward() {
        // Runs the page's reward jump function by loading a javascript: URL.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    /***
     * 显示或者收起虚拟键盘
     */
    public final void toggleSoftInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips the soft keyboard: shows it if hidden, hides it if shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 底部评论、点赞、分享按钮平分宽度
     */
    public final void setBottomItemWidth() {
        // Screen width minus 43 dp, times the ratio, split across three items. At 1080 px and
        // density 3: 1080 − 129 = 951; 951 × 0.41551247 ≈ 395.2; / 3 ≈ 131.7, stored as 131 px for
        // each of comment, like and share.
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
        // Needs the base URL, the wap URL and the allowed cookie domains; with all three present
        // the post is requested at once.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getBaseUrl())
                && !TextUtils.isEmpty(AppConfig.getInstance().getWapUrl())
                && !SystemCookieUtil.getAllowdomainsIsEmpty()) {
            requestPostData();
        } else {
            // Otherwise the base settings are fetched first; success requests the post, failure
            // shows the failure view with code 9999.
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
                                SystemPostActivity.getLoadingView2(SystemPostActivity.this).dismissLoadingView();
                                SystemPostActivity.getLoadingView3(SystemPostActivity.this).showFailed(9999);
                                // A tap on the failure view runs this check again through
                                // retryLoad.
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

    /**
     * Each call creates and shows a new dialog and stores it in progressDialog, which the collect
     * and follow callbacks dismiss.
     */
    public final void showProgressDialog(String msg) {
        if (ProgressDialogs.isCustomStyle()) {
            progressDialog = ProgressDialog.show(this.mContext, null, msg);
        } else {
            progressDialog = ProgressDialog.show(this.mContext, null, msg);
        }
    }

    public final void showFullVideo(View v) {
        // A back button over the video is shown only when WebViewHelper asks for one; it leaves
        // full screen through hidePanel.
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
        // The video view starts hidden; FullVideoSizeEvent shows it once the page reports its
        // size.
        v.setVisibility(View.GONE);
        // The root's window fitting and top padding are saved into fields for exitFullScreen to
        // restore, then cleared so the video can use the whole screen.
        fitsSystemWindows = rel_root.getFitsSystemWindows();
        videoPadding = rel_root.getPaddingTop();
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        frameFullVideoContent.removeAllViews();
        frameFullVideoContent.addView(v);
        frame_full_video.setVisibility(View.VISIBLE);
        fl_all.setVisibility(View.GONE);
        // Adds the full-screen window flag and clears force-not-fullscreen; exitFullScreen does
        // the reverse.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand with one decimal and a "w":
     * "12345" gives "1.2w", "9999" stays "9999", and text that is not a number, such as "abc", is
     * returned unchanged.
     */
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

    /**
     * Returns an empty string for a malformed URL.
     */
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
        // With no saved row for this thread the scroll position is 0.
        ForumViewStateEntity viewStateEntity = ForumViewStateDbUtil.getViewState(Integer.parseInt(threadId));
        return viewStateEntity == null ? 0 : viewStateEntity.getScrollY();
    }

    public final String getOwnerTitle() {
        // The owner label gets channelName in brackets when that is set.
        if (!TextUtils.isEmpty(channelName)) {
            return "楼主(" + channelName + ")";
        }
        return "楼主";
    }

    public final String getShareLink() {
        // Falls back to commentText, which applyForumParams fills with the thread title, when no
        // share URL is set.
        return TextUtils.isEmpty(shareUrl) ? commentText : shareUrl;
    }

    public final void replyToPost() {
        // Fast taps are dropped first; not logged in opens the login page.
        if (this.isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // pageCount 0 means the post params have not arrived yet.
            if (pageCount == 0) {
                Toast.makeText(this.mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing enableShare makes the next ForumReplySuccessEvent post its reply under pid
            // "0", the thread itself, instead of under a floor.
            this.enableShare = false;
            if (!PublishPermissionUtil.canPublish(this.mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Branch "0", the reply prefix and the owner title go to loadReplyConfig; the author
            // uid in pageIndex3 is the id argument.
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
                // Share mode 1 uses the separate share() dialog; any other mode uses the full
                // share menu.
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
                // With no post id, or "0", the page's own reply list is opened by script;
                // otherwise a new post activity opens at its comments with toComment.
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
        // Saves the current scroll offset for this thread: a new row is written when none exists,
        // otherwise the stored row is updated.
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
        // The state sent is the state asked for, and the icon changes only on success, so failures
        // leave the old state shown.
        ApiManager.getInstance().create(ForumService.class).collectThread(tid, collectStatus)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onAfter() {
                        // The progress dialog is dismissed unless the activity is finishing.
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
                        // The state asked for is the new state.
                        if (collectStatus == 1) {
                            setCollectStatus(SystemPostActivity.this, 1);
                            imvCollect.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getPageContext(SystemPostActivity.this),
                                            R.mipmap.ic_forum_collection_selected),
                                            ConfigHelper.getColorMainInt(getCollectColorContext(SystemPostActivity.this))));
                            // Collecting shows the favorites toast and reports the change;
                            // cancelling shows a plain toast and reports it as false.
                            CollectToastUtil.INSTANCE.show(response.getData().getFavorite(), tid, 2);
                            ImManager.getInstance().onCollectChanged("" + UserManager.getInstance().getUid(), "" + tid,
                                    getPostUrl(SystemPostActivity.this), "4", true);
                        } else {
                            setCollectStatus(SystemPostActivity.this, 0);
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
        // A like or follow request already in flight makes this call a no-op.
        if (hasImage) {
            return;
        }
        // Sends 0 when the post is already liked (displayMode 1) and 1 otherwise; likeType keeps
        // that value for the report after success.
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

                    // On failure the helper is reset to the unchanged displayMode and the guard is
                    // cleared.
                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ThumbsUpEntity>> call, Throwable e, int code) {
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        setHasMoreReplies(SystemPostActivity.this, false);
                    }

                    // On another return code the helper and the icon are both reset to the
                    // unchanged displayMode.
                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int code) {
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            likeImage.setImageResource(R.mipmap.ic_forum_like_unselected);
                        } else {
                            likeImage.setImageDrawable(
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
                        // The event carries the thread id in its fid field and marks a like when
                        // displayMode was 0 before the flip below.
                        PaiPostLikeEvent event = new PaiPostLikeEvent();
                        event.setFid(Integer.valueOf(getThreadId(SystemPostActivity.this)));
                        event.setLike(getDisplayMode(SystemPostActivity.this) == 0);

                        MyApplication.getBus().post(event);
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            // Only plain digit text is adjusted: "12" becomes 13 on like, "1"
                            // becomes 0 on unlike and the badge is hidden, while formatted text
                            // such as "1.2w" is left as it is.
                            String shownCount = post_zan_num.getText().toString();
                            if (StringUtils.isEmpty(shownCount) || shownCount.matches("[0-9]+")) {
                                int count = StringUtils.isEmpty(shownCount) ? 0 : Integer.parseInt(shownCount);
                                count = count + 1;
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(SystemPostActivity.this, String.valueOf(count)));
                            }
                        } else {
                            String shownCount = post_zan_num.getText().toString();
                            if (StringUtils.isEmpty(shownCount) || shownCount.matches("[0-9]+")) {
                                int count = StringUtils.isEmpty(shownCount) ? 0 : Integer.parseInt(shownCount);
                                count = count - 1;
                                if (count <= 0) {
                                    post_zan_num.setVisibility(View.GONE);
                                    post_zan_num.setText("");
                                } else {
                                    post_zan_num.setVisibility(View.VISIBLE);
                                    post_zan_num.setText(formatCount(SystemPostActivity.this, String.valueOf(count)));
                                }
                            }
                        }
                        callAdjustCountViews(SystemPostActivity.this);
                        // isLoadingMore reads hasJsCallback: after a JS callback event the named
                        // function, or client_ping_thread, gets JSON-escaped arguments; otherwise
                        // client_ping_thread gets the raw strings in double quotes.
                        if (isLoadingMore(SystemPostActivity.this)) {
                            likeImage.setImageDrawable(
                                    DrawableTintUtil.tint(ContextCompat.getDrawable(getAppContext2(SystemPostActivity.this),
                                            R.mipmap.ic_forum_like_selected),
                                            ConfigHelper.getColorMainInt(getBaseContext(SystemPostActivity.this))));
                            if (!TextUtils.isEmpty(functionName)) {
                                JsCallbackHelper.evaluate(getWebviewOf(SystemPostActivity.this),
                                        functionName + "(" + authorId + "," + toJsString(title) + "," + toJsString(hash) + ");");
                            } else {
                                getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_ping_thread("
                                        + authorId + "," + toJsString(title) + "," + toJsString(hash) + ")");
                            }
                        } else {
                            getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_ping_thread("
                                    + authorId + ",\"" + title + "\",\"" + hash + "\")");
                        }
                        // The like state flips only after a successful request, and the helper is
                        // synced to it.
                        if (getDisplayMode(SystemPostActivity.this) == 0) {
                            setDisplayMode(SystemPostActivity.this, 1);
                        } else {
                            setDisplayMode(SystemPostActivity.this, 0);
                        }
                        getLikeHelper(SystemPostActivity.this).setLikeState(getDisplayMode(SystemPostActivity.this));
                        // A like is reported as 1 and an unlike as 2.
                        if (likeType == 1) {
                            ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUid()),
                                    getThreadId(SystemPostActivity.this), getPostUrl(SystemPostActivity.this), 1, "4");
                        } else {
                            ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUid()),
                                    getThreadId(SystemPostActivity.this), getPostUrl(SystemPostActivity.this), 2, "4");
                        }
                        // Task info is shown only after a like, not after an unlike.
                        if (likeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                            postBottomRedPacket.setTaskInfo(entity.getData().task_info);
                            postBottomRedPacket.showTaskInfo(entity.getData().task_info);
                        }
                    }
                });
    }
    public ShareDialog shareDialog2;
    public PosterHelper posterHelper;
    public ImageView iconImage;
    public int pageCount2;
    public int shareType;
    public String shareSubtitle = "";
    public int currentPage2 = 1;

    public final void exitFullScreen() {
        // Only the system web view callback is notified here; the X5 callback is handled by the X5
        // client and onBackPressed.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);

        fullVideoContainer = null;
        // Restores the root's window fitting and its top padding of videoPadding, then forces
        // portrait.
        rel_root.setFitsSystemWindows(fitsSystemWindows);
        rel_root.setPadding(0, videoPadding, 0, 0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换到竖屏
        // Clears full screen and forces the non-full-screen flag, the reverse of showFullVideo.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * 保存帖子阅读记录
     */
    public final void saveReadHistory(Params bossDetailEntity) {
        // An MMKV flag lets the user turn history recording off.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(bossDetailEntity.getTid());
        viewHistoryItemEntity.setContent(bossDetailEntity.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(bossDetailEntity.getReplies());
        viewHistoryItemEntity.setType(1);
        // Thread entries are saved with type 1 and a like count of -1.
        viewHistoryItemEntity.setNum_like(-1);
        ViewHistoryManager.getInstance().addHistory(viewHistoryItemEntity);
    }

    /**
     * 更新点赞评论数量的位置
     */
    public final void adjustCountViews() {
        // The listener waits for the next layout so widths are known, and removes itself so it
        // runs once per call. With the icon's right edge at 100 px and a badge 30 px wide and 22
        // px high, x becomes 100 − 13.6 = 86.4 and translationY becomes −5.
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        tv_reply_num.setX(imvComment.getRight() - (float) tv_reply_num.getWidth() / 2.2f);
                        tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);
                    }
                });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        post_zan_num.setX(imvLike.getRight() - (float) post_zan_num.getWidth() / 2.2f);
                        LogUtil.print("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX()
                                + "width===>" + post_zan_num.getWidth());
                        post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);
                    }
                });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        post_share_num.setX(pai_image_share.getRight() - (float) post_share_num.getWidth() / 2.2f);
                        post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
                    }
                });
    }

    public final void setPageText(int pageCount, int currentPage) {
        tvPage.setVisibility(View.VISIBLE);
        // Writes "current/total", for example page 2 of 5 gives "2/5".
        tvPage.setText(currentPage + "/" + pageCount);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean isEnabled) {
        // Tolerates being called before the layout is bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    public final void loadReplyConfig(String branchId, String page_title_pre, String page_title_after, String idType, String extra, int placeholderType, Map<String, String> paramsContext) {
        // The reply view and its config are created once and reused, so fields written for one
        // reply stay until overwritten by the next.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }

        CheckAnonymousApi checkAnonymousApi = ApiManager.getInstance().create(CheckAnonymousApi.class);
        Map params = new HashMap<>();
        // The anonymous check sends the fid kept in pageCount and the thread id.
        params.put("fid", pageCount);
        params.put("tid", threadId);
        checkAnonymousApi.checkAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {

            // Titles, placeholder, switches and position are filled here and the reply view is
            // shown; hideUser is set separately in onSuc or onFail.
            @Override
            public void onAfter() {
                replyConfig.page_title_pre = page_title_pre;
                replyConfig.page_title_after = page_title_after;

                // The placeholder comes from config, or from a string resource when config has
                // none.
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentPlaceholder())) {
                    replyConfig.contentPlaceholder = getActivityContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentPlaceholder();
                }

                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;

                // Without extra, emoticons and @ are on and attach is 3; with extra, the emoji, at
                // and section booleans switch each option to 1 or 0.
                if (TextUtils.isEmpty(extra)) {
                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;

                } else {
                    JSONObject jsonObject = JSON.parseObject(extra);
                    if (jsonObject.getBoolean("emoji")) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (jsonObject.getBoolean("at")) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (jsonObject.getBoolean("section")) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }

                    // A text placeholder such as "回复楼主" changes the titles to "回复给" and "楼主".
                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                // Fixed attachment options handed to the reply view as JSON text.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyConfig.position = 1;
                // Showing is skipped once the fragment manager is destroyed, for a response that
                // arrives after teardown.
                if (!getSupportFragmentManager().isDestroyed()) {
                    getJsReplyView(SystemPostActivity.this).showReplyView(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getWebInterface(SystemPostActivity.this), true, placeholderType, getPageCount(SystemPostActivity.this), Integer.parseInt(getThreadId(SystemPostActivity.this)), branchId, "" + getPageIndex2(SystemPostActivity.this), idType, getPostUrl(SystemPostActivity.this), paramsContext, true, getZhuanFaEntity(SystemPostActivity.this));
                }
            }

            // Any failure of the check leaves replies non-anonymous.
            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable t, int code) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> tBaseEntity, int code) {
                replyConfig.hideUser = 0;
            }

            @Override
            public void onSuc(BaseEntity<CheckAnonymous> data) {
                // Anonymous replies allowed with a selectable switch give hideUser 2, allowed
                // without the switch give 1, and not allowed give 0.
                if (data.getData().anonymous == 1) {
                    if (data.getData().select_anonymous_btn == 1) {
                        replyConfig.hideUser = 2;
                    } else {
                        replyConfig.hideUser = 1;
                    }
                } else {
                    replyConfig.hideUser = 0;
                }
                replyConfig.setCheckAnonymous(data.getData());
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The start of the stay; onDestroy and reportContentDetail measure from here.
        lastLoadTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        this.setSlideBack();
        // Created before the web view exists because the long-press handler uses it.
        actionDialog = new ActionDialog(mContext);

        //通过网页链接启动
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // For a deep link, back goes to the main screen when this is the task root or when
            // AppContextHolder asks for it.
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    if (isTaskRoot()) {
                        canRefresh = true;
                    } else {
                        if (AppContextHolder.needGoToMain()) {
                            canRefresh = true;
                        } else {
                            canRefresh = false;
                        }
                    }

                    // The tid and replyid query parameters become threadId and the reply anchor;
                    // any exception while reading the link leaves threadId empty.
                    String tid = uri.getQueryParameter("tid");
                    threadId = "" + tid;

                    String replyid = uri.getQueryParameter("replyid");
                    defaultSortKey = "" + replyid;
                } catch (Exception e) {
                    e.printStackTrace();
                    threadId = "";
                }
            }
        } else {
            try {
                // Launched from inside the app: tid, reply_id (default "0"), target_page for the
                // indicator, point, toComment and isGoToMain come from the extras.
                threadId = "" + getIntent().getExtras().getString("tid", "");
                defaultSortKey = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage2 = getIntent().getExtras().getInt("target_page", 1);
                clickCount = getIntent().getExtras().getInt("point", 0);
                // toComment is stored in isHidden, which makes initWebPage open the reply list
                // after the scripts load.
                isHidden = getIntent().getExtras().getBoolean("toComment", false);

                LogUtil.log("reply_id", "" + defaultSortKey);
                LogUtil.log("reply_id", "reply_id==>" + defaultSortKey);
                canRefresh = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Looked up before initView because initWebview adds the web view into it.
        webContainer = findViewById(R.id.web_layout);
        // With an empty thread id nothing is built and no request is sent.
        if (!StringUtils.isEmpty(threadId)) {
            // cacheKey is set before initView so the web view and the wap interface are built with
            // it.
            cacheKey = System.currentTimeMillis() + threadId;
            initView();

            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }

            // Whatever the outcome of the base settings, startWebview runs and checkBaseSetting
            // decides whether to request the post or fetch the settings again.
            AppConfig.getInstance().getBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    startWebview(SystemPostActivity.this);
                }
            });
        }
        // Records the view for stats; a thread id that is not a number is caught and logged.
        try {
            ThreadStats.record(Integer.parseInt(threadId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Every call stores the new time, so each tap starts a new window: taps at 0, 800 and 1900
        // ms give false, true, false.
        long ints = (time - lastClickTime);
        lastClickTime = time;
        if (ints <= 1000) {
            return true;
        } else {
            return false;
        }
    }

    // 分享
    public final void share() {
        // Sharing waits for the post params, shown by a non-zero pageCount.
        if (pageCount == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // This share path uses its own dialog of type 1, built once and kept in shareDialog2.
            if (shareDialog2 == null) {
                shareDialog2 = new ShareDialog(mContext, 1);
            }
            shareEntity = new ShareEntity("" + threadId, "" + commentText, "" + shareUrl, "" + shareDescription,
                    "" + imageUrl, 0, hideCount, likeCount, shareType, "" + extraParams, ServerConfig.getUrl(ServerConfig.THREAD_URL) + threadId, hostName, wxParams);
            shareDialog2.show(shareEntity, zhuanFaEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void onPosterReady(Bitmap bitmap) {
    }

    // 生成分享海报
    public final void createPoster(final WebView webView) {
        // Built once with a long screenshot of up to 10 screens; later calls start the same helper
        // again.
        if (posterHelper == null) {
            posterHelper = new PosterHelper.Builder(SystemPostActivity.this).setWebView(webView).setLongScreenshot(true).setMaxScreens(10).setCallback(new PosterCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Bitmap bitmap, boolean isVideo) {
                    // Hides the loading overlay, hands the bitmap on and scrolls the web view back
                    // to the top after the stitched capture.
                    pbPoster.setVisibility(View.GONE);
                    setPosterBitmap(SystemPostActivity.this, bitmap);
                    LogUtil.log("cost_time_pic_merg", "" + System.currentTimeMillis());
                    // 合并完图片后，回到顶部
                    webView.scrollTo(0, 0);
                }

                @Override
                public void onFailure(int code, String msg) {
                    pbPoster.setVisibility(View.GONE);
                    new StringBuilder().append("onFail = ").append(msg);
                }
            }).build();
        }
        posterHelper.start();
    }

    /*
    显示截屏分享
     */
    public final void showCropShare() {
        imageHelper = ImageHelper.getInstance(mContext);
        // Listening starts only once; isCommentShown stays true until stopScreenShotListen.
        if (isCommentShown || null == imageHelper) {
            return;
        }
        //监听截屏
        imageHelper.setCallback(new ImageHelper.Callback() {
            @Override
            public void onScreenshot(String imagePath) {
                // A screenshot taken before the post params arrive shows a toast and is ignored.
                if (getPageCount(SystemPostActivity.this) == 0) {
                    Toast.makeText(getToastContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                    return;
                }

                ShareEntity shareEntity = new ShareEntity("" + getThreadId(SystemPostActivity.this), "" + getForumName(SystemPostActivity.this),
                        "" + getTitleText(SystemPostActivity.this), "" + getCommentText(SystemPostActivity.this), "" + getShareSubtitle(SystemPostActivity.this),
                        0, getHeightOffset(SystemPostActivity.this), getTotalPages(SystemPostActivity.this), getPageIndex(SystemPostActivity.this), "" + getTitle(SystemPostActivity.this),
                        ServerConfig.getUrl(ServerConfig.THREAD_URL) + getThreadId(SystemPostActivity.this), getShareTitle(SystemPostActivity.this), getWxParams(SystemPostActivity.this));

                // The crop share dialog opens on whatever activity is on top, which may not be
                // this one.
                new CropScreenShareDialog().showDialog((BaseActivity) AppContextHolder.getTopActivity(), imagePath, shareEntity);
            }
        });
        imageHelper.start();
        isCommentShown = true;
    }

    public void loadShareWeb(String data) {
        final  NewSharePosterView  newSharePosterView =new NewSharePosterView();
        // Also tells the poster view whether pageIndex is 1.
        newSharePosterView.setData(data, shareEntity,pageIndex == 1);
        newSharePosterView.show(this);
    }

    // 内容详情事件上报
    public final void reportContentDetail() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(threadId); // 内容ID
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin()) {
            entity.setUM_Key_User_ID(userManager.getUid());
            // Logged-in users get their uid and a fixed level of "0".
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");  // 内容类型
        entity.setUM_Key_Content_forum(String.valueOf(pageCount)); // 来自哪个版块
        // The stay is reported in milliseconds and in whole seconds: 95 500 ms gives 95.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastLoadTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastLoadTime) / 1000L);
        UserDataStore.report(mContext, entity);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // With an OK result, opens a gift dialog addressed to the author uid in pageIndex3.
            case 564:
                if (resultCode == RESULT_OK) {
                    GiftDialog giftDialog = new GiftDialog();
                    GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                    giftSourceEntity.setType(1);
                    giftSourceEntity.setToUid(pageIndex3);
                    giftSourceEntity.setTargetId(pageIndex3);
                    giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
                }
                break;
            case 621: //选择地址
                // A result with a JS callback name answers the page: the placeholder address
                // "显示位置" counts as no selection and gets status 2 with an error, anything else
                // gets status 1 with address and coordinates.
                if (data != null) {
                    String address = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");

                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        if (address.equals("显示位置")) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("address", address);
                            jsonObject.put("latitude", latitude);
                            jsonObject.put("lontitude", lontitude);
                            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        //如果全屏了则退出全屏
        if (frame_full_video != null && frame_full_video.getVisibility() == View.VISIBLE) {
            // Back first leaves full-screen video, notifying and clearing both web view callbacks,
            // and stays on the page.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (x5CustomViewCallback != null) {
                x5CustomViewCallback.onCustomViewHidden();
                x5CustomViewCallback = null;
            }
            fl_all.setVisibility(View.VISIBLE);
            frameFullVideoContent.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        // Pages opened from a link or with isGoToMain return to the main screen; others just
        // finish.
        if (canRefresh) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        // The finish button behaves exactly like Back, full-screen handling included.
        if (v.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }
    public String replyPid = "";
    public int filterType2 = 1;
    public boolean isLoading2 = false;
    public WebView webView;
    public String authorUrl;
    public int statusFlag;
    public String shareFunctionName;


    @Override
    public void setAppTheme() {
        // Translucent format, no title bar and hardware acceleration for the window.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
    }

    @Override
    public void onDestroy() {
        // 清除状态
        try {
            long nowTime = System.currentTimeMillis();
            // Stay time in whole seconds, for example 95 500 ms gives 95.
            int keepTime = (int) ((nowTime - lastLoadTime) / 1000);
            // 上报页面停留时长（秒）
            ImManager.getInstance().report(UserManager.getInstance().getUid() + "", threadId, forumName, "", "1",
                    ChannelJumpUtils.getStatSource() + "", keepTime, "4", System.currentTimeMillis() / 1000 + "", "", "");

            // Clears flags and stops screenshot listening before the views go away.
            clearState();
            stopScreenShotListen();

            // Unregisters from the bus before the views are torn down so no handler touches them
            // afterwards.
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView())
                    .removeAllViews();
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                // Releases the web view, then removes and clears the container; later responses
                // and handlers check webContainer for null.
                getIWebview().release();

                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;

            }


            // Removes pending delayed tasks such as the tip hiders.
            handler.removeCallbacksAndMessages(null);


            reportContentDetail();
            pagestate.PageStateManager.getInstance().release();
            pagestate.PageStateManager.getInstance().clear();

            // The whole teardown is inside one try, so super.onDestroy always runs even if a step
            // throws.
            WebCacheManager.getInstance().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Deprecated
    public void onEvent(DeprecatedPostEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // allowEdit skips one refresh of the red-packet task info; otherwise it is refreshed on
        // every resume.
        if (allowEdit) {
            allowEdit = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }


        // Set by LoginEvent, so the page state is refreshed once on the first resume after a
        // login.
        if (isLoading2) {
            pagestate.PageStateManager.getInstance().refresh();
            pagestate.PageStateManager.getInstance().setEnabled(true);
            isLoading2 = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }


    public void showShareDialog() {
        // Needs the post params, shown by a non-zero pageCount.
        if (pageCount == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            if (shareDialog == null) {
                buildShareDialog();
            }
            // Both entities are built fresh on every open from the current share fields, page,
            // order and collect state, and the screenshot comes from the web view drawing cache.
            ShareEntity shareEntity = new ShareEntity(threadId + "", getTitleText() + "", shareUrl + "", shareDescription + "", imageUrl + "", 0, hideCount, likeCount, shareType, extraParams + "",
                    ServerConfig.getUrl(ServerConfig.THREAD_URL) + threadId, hostName, wxParams);
            this.shareEntity = shareEntity;
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", shareUrl + "", 0, pageCount, hideCount, likeCount, commentCountText + "",
                    authorId, pageIndex3, currentPage == 1, filterType == 0, null);
            localShareEntity.settTitle(getTitleText());
            localShareEntity.setIsCollect(collectStatus);
            localShareEntity.setOrderDesc(sortType == 0);

            // isLoading picks the options variant; otherwise the plain share view is used.
            if (isLoading) {
                shareDialog.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                shareDialog.showShare(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        // Only stops when listening was started, then allows showCropShare to start it again.
        if (isCommentShown && imageHelper != null) {
            imageHelper.stopListen();
            isCommentShown = false;
        }
    }


    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        // A login resets paging, clears state and reloads the post so it is rendered for the new
        // user; the page state is refreshed on the next resume.
        if (webContainer != null) {
            resetPagingState();

            clearState();

            reloadPage();

        }
        isLoading2 = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        // Only a failed login with a callback name answers the page, with status 0 and an error.
        if (!event.getEventTag().equals(cacheKey)) return;
        LogUtil.e("onEvent", "收到WebviewLoginEvent");
        if (webContainer != null) {
            if (!UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error", "登录失败");
                String js = "javascript:" + event.getCallbackName() + "(0," + jsonObject.toString() + ");";
                getIWebview().loadJs(js);
            }
        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        // Success returns the user's uid, name, face, device id and phone with status 1 and
        // reloads the post; failure returns status 0 with an error.
        if (!cacheKey.equals(event.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        if (event.isBindSuccess()) {
            LogUtil.e("QfH5_JumpBindMobileEvent", "bind success");
            String uid = UserManager.getInstance().getUid() + "";
            String name = UserManager.getInstance().getUserName() + "";
            String face = UserManager.getInstance().getFaceUrl() + "";
            String device = ChannelJumpUtils.getDeviceId() + "";
            String phone = UserManager.getInstance().getPhone() + "";
            jsonObject.put("uid", uid);
            jsonObject.put("etUserName", name);
            jsonObject.put("face", face);
            jsonObject.put("deviceid", device);
            jsonObject.put("phone", phone);
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            reloadPage();
        } else {
            jsonObject.put("error", "绑定手机失败");

            JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());


            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Handles every URL outside the web view and always returns true: tel opens the dialer, the
     * app scheme is routed in the app, http and https open a separate web view activity and other
     * schemes open an app only if one resolves.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {//电话协议
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith(this.getString(R.string.app_name_pinyin))) {
            ChannelJumpUtils.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {

            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            try {
                //用于处理自定义scheme,如果找不到可以处理的应用，也不会崩溃
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void onEvent(ScanResultEvent event) {
        LogUtil.e("onCaptureEvent", "收到了onCaptureEvent" + event.getResult());

        // Any scan result goes back with status 1; the cancel sentinel goes back with status 2.
        if (!cacheKey.equals(event.getEventTag())) return;
        if (!event.getResult().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getResult());
            JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            // 取消扫一扫
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }
    }


    public void onEvent(ReplyThreadEvent event) {
        // 没有登录，点击回复，跳转登陆页面
        if (!event.getTag().equals(cacheKey)) return;
        if (UserManager.getInstance().isLogin()) {
            // enableShare is cleared before the loading check here, so it is cleared even when the
            // reply is refused.
            enableShare = false;

            if (pageCount == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!PublishPermissionUtil.canPublish(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Uses the owner title and the author uid, like replyToPost.
            loadReplyConfig("0", "回复 ", getReplyPrefix(), pageIndex3 + "", null, 1, null);
        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }


    public void onEvent(QfH5_AddressEvent event) {
        if (!cacheKey.equals(event.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        // Returns the chosen address id to the page with status 1.
        jsonObject.put("id", event.getId());

        JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // From now on a successful like calls back with escaped arguments, until clearState.
        hasJsCallback = true;
        runJsCallback(event.getJsCallbackName() + "");
    }

    public void onEvent(FirstPageEvent event) {
        // Any sender can trigger this; there is no tag check.
        loadFirstPage();
    }


    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // A follow state of 1 means already followed, so the request sends 0; any other value
        // sends 1.
        int follow = 1;
        if (event.getFollowState() == 1) {
            // 取消关注用户
            follow = 0;
        }
        // Shares the in-flight guard with likes, so a follow is dropped while a like is pending.
        if (hasImage) return;
        try {
            hasImage = true;
            if (follow == 1) {
                showProgressMessage("正在关注用户...");
            } else if (follow == 0) {
                showProgressMessage("正在取消关注用户...");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


        final int followType = follow;
        ApiManager.getInstance().create(CashApi.class).followUser(pageIndex3 + "", follow).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only return code 0 calls back into the page with the new follow value.
                if (data.getRet() == 0) {

                    JsCallbackHelper.evaluate(getWebInterface(SystemPostActivity.this), event.getCallbackName() + "(" + followType + ");");

                    if (followType == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        UserTaskUtil.INSTANCE.report(getDialogContext(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onAfter() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Clears the guard and dismisses the progress dialog on the UI thread
                            // whatever the result.
                            setHasMoreReplies(SystemPostActivity.this, false);

                            if (!isFinishing() && getProgressDialog(SystemPostActivity.this) != null) {
                                getProgressDialog(SystemPostActivity.this).dismiss();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void onEvent(final ForumReplySuccessEvent event) {
        try {
            // Matched against threadId, not cacheKey, so every open page of the same thread
            // reacts.
            if (!event.getTag().equals(threadId)) return;
            UserTaskUtil.INSTANCE.report(mContext, 4);
            String showPid = "0";
            // enableShare is set only by ReplyFloorEvent, so a floor reply shows under its pid and
            // a thread reply under "0".
            if (enableShare) {
                showPid = replyPid;
            }
            String replyHtml = event.getReplyContent() + "";
            // Codes like [s:12] are matched one by one against every expression name; a match is
            // replaced by an inline base64 PNG image 24 px wide and high.
            String regStr = "\\[s:[0-9]+\\]";
            Pattern pattern = Pattern.compile(regStr);
            Matcher matcher = pattern.matcher(replyHtml);
            // 取到[s:222]
            while (matcher.find()) {
                String key = matcher.group();
                List<ExpressionClassification> cons = ExpressionManager.getInstance().getClassifications();
                for (ExpressionClassification popExpression : cons) {
                    for (EveryExpression expression : popExpression.allExpression) {
                        if (expression.getName().equals(key)) {
                            Bitmap bitmap;
                            if (expression.getLocalSmilePath().startsWith(ExpressionManager.LOCAL_SMILE_DIR)) {
                                bitmap = BitmapFactory.decodeFile(expression.getLocalSmilePath());
                            } else {
                                bitmap = assetutil.AssetBitmapUtil.decodeAsset(mContext, expression.getLocalSmilePath());
                            }
                            // 转换base64
                            String bitStr = imageutil.Base64Util.bitmapToBase64(bitmap);
                            String replace = "<img src='data:image/png;base64," + bitStr + "' width='24' height='24' />";
                            // Replaces every occurrence of the code at once, and strips line
                            // breaks only when at least one code was replaced.
                            replyHtml = replyHtml.replace(key, replace).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            // Each argument goes through toJsString so quotes and line separators cannot break the
            // script.
            String url = "javascript:client_comment_user(" + toJsString(showPid) + "," + toJsString(UserManager.getInstance().getFaceUrl()) + "," + toJsString(UserManager.getInstance().getUserName()) +
                    "," + toJsString(replyHtml) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);

            if (WebviewTypeUtil.isX5(getIWebview())) {
                getIWebview().getX5WebView().evaluateJavascript(url, new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            } else {
                getIWebview().getWebView().evaluateJavascript(url, new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        LogUtil.e("onReceiveValue", "s==>" + s);
                    }
                });
            }
            // Adds one to the reply count and the badge.
            collectStatus2 = collectStatus2 + 1;
            tv_reply_num.setText(formatReplyCount(String.valueOf(collectStatus2)));
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCountViews();

            // repliesText has to be a decimal string. Otherwise parseInt throws, and the outer
            // catch skips the page recount and the delayed red-packet refresh.
            int newReplyCount = Integer.parseInt(repliesText) + 1;
            // The reply count goes up by one and the page total is recalculated: 20 replies become
            // 21, which is 3 pages, so the indicator reads currentPage2/3.
            repliesText = newReplyCount + "";
            filterType2 = calcTotalPages(newReplyCount);
            setPageText(filterType2, currentPage2);
            // 延迟刷新回帖红包任务信息
            MainHandler.getInstance().postDelayed(new Runnable() {
                // After 1 second the reply task reward and its info are shown when the event
                // carries them.
                @Override
                public void run() {
                    if (event.getTask_reply_info() != null) {
                        postBottomRedPacket.showTaskReward(event.getTask_reply_info());
                        postBottomRedPacket.updateTaskInfo(event.getTask_reply_info());
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String toJsString(Object value) {
        // JSON-encodes the value as a quoted string literal and escapes U+2028 and U+2029, which
        // end lines in older JavaScript; null becomes the string "null".
        return JSON.toJSONString(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void onEvent(FloorJumpEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // Not logged in opens login; otherwise it jumps to the reply with the thread, target and
        // pid parsed as integers.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        ForumJumpUtil.jumpToReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getTargetId()), Integer.valueOf(event.getPid()));
    }


    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(cacheKey)) return;
            // 设置当前页码
            if (event.getPage() <= filterType2) {
                // A page beyond filterType2 is ignored: with 3 pages, page 4 leaves the current
                // page unchanged, though the text is still rewritten.
                currentPage2 = event.getPage();
            }
            if (tvPage != null)
                tvPage.setText(currentPage2 + "/" + filterType2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(ReplyFloorEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // Same checks as replyToPost, but the reply targets the floor's pid with the floor user's
        // uid.
        if (pageCount == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!PublishPermissionUtil.canPublish(mContext, 3)) {
            return;
        }
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        String replyHint = event.getUserName();
        // 替换成楼主回复
        if (!TextUtils.isEmpty(event.getRoleLabel())) {
            // A role label containing "楼主" appends it to the user name in the reply title.
            if (event.getRoleLabel().contains("楼主")) {
                replyHint = event.getUserName() + "(楼主)";
            }
        }
        loadReplyConfig(event.getPid(), "回复", replyHint, event.getUid(), null, 1, null);
        // Makes the next ForumReplySuccessEvent show the reply under this floor's pid.
        enableShare = true;
        replyPid = event.getPid();
    }


    public void onEvent(RewardListEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        LogUtil.info("mingyu", "postActivity rewardlist");

        event.getTargetId();
        event.getRewardType();
        String rewardNum = event.getTypeHeader();
        Intent intent = new Intent(SystemPostActivity.this, RankListActivity.class);
        // An empty thread id is sent as 0; type is fixed at 1 and the header text comes from the
        // event.
        intent.putExtra("tid", StringUtils.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", rewardNum);

        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        // Resets paging and reloads only for this page's tag.
        if (!cacheKey.equals(event.getTag())) return;
        resetPagingState();
        reloadPage();
    }

    public void onEvent(WebviewRefreshEvent event) {
        // No tag check: a refresh from any sender reloads this page from its first page.
        resetPagingState();
        reloadPage();
    }


    public void onEvent(final QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
        // Platforms 1 to 5 call the matching share method; 6 shares inside the app; any other
        // value returns an error to the share callback if one is set.
        ShareHelper shareManager = new ShareHelper(mContext, getSupportFragmentManager(), threadId + "", getTitleText() + "",
                shareUrl + "", shareDescription + "", imageUrl + "", 0, shareType,
                wxParams, hostName);
        shareManager.setScreenshot(getIWebview().getIView().getDrawingCache());
        switch (event.getPlatform()) {
            case 1: {
                shareManager.shareToWechatMoments();
                break;

            }
            case 2:
                shareManager.shareToWechat();
                break;

            case 3:
                shareManager.shareToWeibo();
                break;
            case 4:
                shareManager.copyLink();
                break;
            case 5: {
                shareManager.shareToQQ();
                break;

            }
            case 6: {
                shareEntity = new ShareEntity(threadId + "", getTitleText() + "", shareUrl + "", shareDescription + "", imageUrl + "", 0, shareType, extraParams);
                InnerShareUtil.share(mContext, shareEntity);
                break;

            }
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);

                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(cacheKey)) return;

        // Page-set share values take priority: getTitleText prefers shareUrlText, and
        // applyForumParams fills URL, description and image only when they are still empty.
        shareUrlText = event.getTitle() + "";
        shareUrl = event.getUrl() + "";
        // shareimg ======> image
        imageUrl = event.getImage() + "";
        // sharecontent =====> description
        shareDescription = event.getDescription() + "";

        shareType = event.getShareType();
        extraParams = event.getShareAppLink();
        isFirstLoad = event.isFromNewJS();
        shareFunctionName = event.getFunctionName();
        LogUtil.e("PostActivity", "QfH5_SetShareInfoEvent===>threadTitle: " + shareUrlText + "; shareLink : " + shareUrl
                + ": sahreimg: " + imageUrl + "; sharecontent: " + shareDescription + "; fromNewJs: " + isFirstLoad + "; shareFunctionName: " + shareFunctionName);
    }

    public void onEvent(final QfH5_ShareSuccessEvent event) {
        // Needs a share callback name. After 500 ms the type is reported with status 1, and only
        // when isShareReady, which reads isFirstLoad, is true.
        if (StringUtils.isEmpty(shareFunctionName)) return;
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (isShareReady(SystemPostActivity.this)) {
                            JsCallbackHelper.callback(getWebInterface(SystemPostActivity.this), 1, jsonObject.toString(), getShareCallbackName(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);

        }


    }
    public String shareWordCallbackName;


    /**
     * 事件处理
     */

    public void onEvent(QfH5_ShareFailedEvent event) {
        // Needs a share callback name; after 500 ms the reason goes back with status 0 unless the
        // activity is finishing.
        if (StringUtils.isEmpty(shareFunctionName)) {
            return;
        }
        if (null != webContainer) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.e("webviewActivity", "QfH5_ShareFailedEvent===>failedReason: " + event.getFailedReason());
                    JSONObject errorJson = new JSONObject();
                    errorJson.put("error", "" + event.getFailedReason());
                    if (isActive(SystemPostActivity.this)) {
                        JsCallbackHelper.callback(SystemPostActivity.getWebviewOf(SystemPostActivity.this), 0, errorJson.toString(), SystemPostActivity.getShareCallbackName(SystemPostActivity.this));
                    }
                }
            }, 500L);

        }

    }

    public void onEvent(QfH5_HideMenuEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // Only type 2 is handled: hideMenu 1 hides share and collect, any other value shows them.
        if (event.getType() == 2) {
            if (event.getHideMenu() == 1) {
                icon_share.setVisibility(View.GONE);
                rlCollect.setVisibility(View.GONE);
            } else {
                icon_share.setVisibility(View.VISIBLE);
                rlCollect.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onEvent(QfH5_SetSharableEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide:" + event.getHide());
        // Passes true to setSharable when hide is 1 and false otherwise; it does nothing before
        // the dialog exists.
        if (event.getHide() == 1) { // 隐藏
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>hide");
            if (null != shareDialog) {
                shareDialog.setSharable(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetSharableEvent===>show");
            if (null != shareDialog) {
                shareDialog.setSharable(false);
            }
        }
    }

    public void onEvent(QfH5_SetOutOpenEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide:" + event.getHideOut());
        // Passes true to setOutOpen when hideOut is 1 and false otherwise, again only once the
        // dialog exists.
        if (event.getHideOut() == 1) { // 隐藏
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>hide");
            if (null != shareDialog) {
                shareDialog.setOutOpen(true);
            }
        } else {
            LogUtil.e("webviewActivity", "QfH5_SetOutOpenEvent===>show");
            if (null != shareDialog) {
                shareDialog.setOutOpen(false);
            }
        }
    }

    public void onEvent(CloseEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // Type 1 opens the main tab first; every matching event finishes this page.
        if (event.getType() == 1) {
            Intent intent = new Intent(this, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    public void onEvent(TaskRewardEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // Only state 1 is handled; event type 1 is success and 2 is failure.
        if (event.getState() != 1) {
            return;
        }
        // 成功
        if (event.getEventType() == 1) {
            // Reward type 4 answers the page with the gold and description; type 3 stores order
            // id, gold and name for a later PayResultEvent.
            if (event.getRewardType() == 4) { // 调用js
                try {
                    String content = "";
                    if (!StringUtils.isEmpty(event.getRewardEntity().getContent()) || !StringUtils.isEmpty(event.getRewardEntity().getContent())) {
                        content = event.getRewardEntity().getContent();
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("order_id", 0);
                    obj.put("cash", 0);
                    obj.put("gold", event.getGold());
                    obj.put("desc", content);
                    JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getCallbackName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (event.getRewardType() == 3) {
                loadCount = event.getLoadCount();
                density = event.getGold();
                authorName = event.getAuthorName();
            }
        } else if (event.getEventType() == 2) { // 失败
            JSONObject errorJson = new JSONObject();
            errorJson.put("error", "" + event.getErrorMessage());
            JsCallbackHelper.callback(getIWebview(), 2, errorJson.toString(), event.getCallbackName());
        }
    }

    public void onEvent(final JsOpenRedPacketEvent event) {

        // No tag check. The event's object is merged with open and err into a one-element array,
        // and open is used as the callback status.
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject;

            if (event.object != null) {
                jsonObject = (JSONObject) JSON.toJSON(event.object);
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put("open", event.open);
            jsonObject.put("err", event.err);

            array.add(jsonObject);
            JsCallbackHelper.callback(getIWebview(), event.open, array.toString(), event.getFunctionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(TaskProgressRefreshEvent event) {
        // Rebinds the ring to this thread on every such event, with no tag check.
        TaskProgressManager.getInstance().bind(circle_task_progress, threadId);
    }

    public void onEvent(final PayResultEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        // A result of 9000 for the order stored by TaskRewardEvent calls client_reward_success;
        // with stored order 88, a 9000 result for order 88 takes this branch.
        if (event.getResultCode() == 9000 && loadCount == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsString(UserManager.getInstance().getNickname()) + ","
                    + toJsString(UserManager.getInstance().getAvatarUrl()) + "," + 2 + "," + density + "," + toJsString(authorName) + ")";
            if (null != webContainer) {
                getIWebview().evaluateJavascript(url);
            }
            return;
        }
        // Any other 9000 result answers after 200 ms with the order id; non-9000 results pass
        // their code as the status with the error text.
        if (event.getResultCode() == 9000) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONObject obj = new JSONObject();
                    obj.put("order_id", event.getOrderId());
                    JsCallbackHelper.callback(SystemPostActivity.getWebviewOf(SystemPostActivity.this), 1, obj.toString(), event.getFunctionName());
                }
            }, 200L);
        } else {
            JSONObject obj = new JSONObject();
            obj.put("error", event.getResultText());
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), obj.toString(), event.getFunctionName());
        }

    }

    public void onEvent(PageModeEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        // Takes page, page mode and filter from the page so the next request matches what it
        // shows.
        this.currentPage = event.getCurrentPage();
        this.pageMode = event.getPageMode();
        this.filterType = event.getFilterType();
    }

    public void onEvent(QfH5_OpenShareDialogEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        try {
            showShareDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEvent(UploadFinishedEvent event) {
        // forumName holds the callback name set by PostSideEvent; with none set, upload events are
        // ignored.
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        String sid = "" + event.getId();
        String uid = "" + UserManager.getInstance().getUid();
        // 数据对接
        JSONObject obj1 = new JSONObject();
        obj1.put("sid", sid);
        // Returns the upload id and the uid with status 1.
        obj1.put("uid", uid);
        JsCallbackHelper.callback(getIWebview(), 1, obj1.toString(), forumName);
        LogUtil.e("UploadPaiSuccessEvent", "webview本地圈发布成功");
    }

    public void onEvent(UploadFailedEvent event) {
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        JSONObject obj1 = new JSONObject();
        String paiName = ConfigHelper.getPaiName(mContext);
        obj1.put("error", "" + paiName + "发布失败");
        JsCallbackHelper.callback(getIWebview(), 0, obj1.toJSONString(), forumName);
        LogUtil.e("UploadPaiFailedEvent", "本地圈发布失败");
    }

    public void onEvent(PostSideEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        this.forumName = event.getFunctionName();
    }

    //******************发帖失败事件
    public void onEvent(UploadTaskChangedEvent event) {
        // forumId holds the callback name set by PostThreadEvent; with none set, these post events
        // are ignored.
        if (TextUtils.isEmpty(forumId)) {
            return;
        }
        JSONObject obj1 = new JSONObject();
        obj1.put("error", "帖子发布失败");
        JsCallbackHelper.callback(getIWebview(), 2, obj1.toString(), forumId);
        LogUtil.e("UploadForumFailedlEvent", "帖子发布失败");
    }

    public void onEvent(UploadProgressEvent event) {
        if (TextUtils.isEmpty(forumId)) {
            return;
        }
        String tid = "" + event.getTid();
        String fid = "" + event.getFid();
        String title = "" + event.getTitle();
        String uid = "" + UserManager.getInstance().getUid();
        // 数据对接
        JSONObject obj1 = new JSONObject();
        obj1.put("tid", tid);
        obj1.put("fid", fid);
        obj1.put("title", title);
        obj1.put("uid", uid);
        // Returns tid, fid, title and uid with status 1.
        JsCallbackHelper.callback(getIWebview(), 1, obj1.toString(), forumId);
        LogUtil.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtil.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Needs a function name and a from-tag matching this page; then it answers with status 1
        // and no data.
        if (TextUtils.isEmpty("" + event.getFunctionName())) {
            return;
        }
        if (!cacheKey.equals(event.getFromTag())) {
            return;
        }
        JsCallbackHelper.callback(getIWebview(), 1, "", event.getFunctionName());
    }


    /**
     * js 发布帖子完成
     */
    public void onEvent(PostThreadEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        forumId = event.getFunctionName();
    }

    /**
     * 赠送礼物返回的监听
     */
    public void onEvent(GiftResultEvent event) {
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        JSONObject obj = new JSONObject();
        // Success returns order id, gift name and count with status 1; failure returns an empty
        // object with status 0.
        if (event.getIsSuccess() == 1) {

            obj.put("order_id", event.getOrderId());
            obj.put("name", event.getDisplayEntity().getGiftName());
            obj.put("num", event.getDisplayEntity().getGiftCount());
            JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            JsCallbackHelper.callback(getIWebview(), 0, obj.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    /**
     * 发送红包（成功或失败）界面刷新
     */
    public void onEvent(RedPacketEvent event) {
        // Reloads when the packet targets a post and its id matches this thread: threadId "123"
        // and id 123 match.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && threadId.equals(Integer.toString(event.getId()))) {
            reloadPage();
        }
    }

    /**
     * 领取红包（成功或失败）界面刷新
     */
    public void onEvent(RedPacketReceiveEvent event) {
        // Same match rule as RedPacketEvent, for received packets.
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && threadId.equals(Integer.toString(event.getId()))) {
            reloadPage();
        }
    }

    /**
     * js发送图片/视频回调
     */
    public void onEvent(JsUploadEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        LogUtil.e("webview", "收到JsUploadEvent==》" + event.getFunctionName());
        // Status and the JSON URL list are passed through from the event unchanged.
        JsCallbackHelper.callback(getIWebview(), event.getState(), event.getJsonUrls(), event.getFunctionName());
    }

    /**
     * js设置自定义服务口令回调
     */
    public void onEvent(QfH5_SetShareWordEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
        LogUtil.e("webview", "收到QfH5_SetShareWordEvent==》" + event.getWord() + "\nJsCallbackName==>" + event.getJsCallbackName());
        hostName = event.getWord();
        shareWordCallbackName = event.getJsCallbackName();
        // A non-empty word answers status 1; an empty word answers status 2 with an error, after
        // the empty word has already been stored.
        if (!TextUtils.isEmpty(hostName)) {
            JsCallbackHelper.callback(getIWebview(), 1, "", shareWordCallbackName);
        } else {
            JSONObject obj = new JSONObject();
            obj.put("error", "口令不能为空哦");
            JsCallbackHelper.callback(getIWebview(), 2, obj.toString(), shareWordCallbackName);
        }
    }

    /**
     * js 添加红包
     *
     * @param event
     */
    public void onEvent(JsAddRedPacketEvent event) {
        // No tag check; order and package ids are returned with status 1.
        JSONObject obj = new JSONObject();
        obj.put("order_id", event.getOrder_id());
        obj.put("package_id", event.getPackage_id());
        JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFuncationName());
    }

    public void onEvent(final ReplyRequestEvent event) {
        // Replies requested by the page carry its request URL, extra params, callback name and
        // this page's tag; placeholder type 2 and the event's reply id go to loadReplyConfig.
        if (cacheKey.equals(event.getTag())) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("additionalParams", event.getAdditionalParams());
            map.put("requestUrl", event.getRequestUrl());
            map.put("callbackName", event.getJsCallbackName());
            map.put("jsTag", cacheKey);
            loadReplyConfig("", "回复 ", getReplyHint(), "0", event.getReplyId(), 2, map);
        }
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // Adds one to the reply count badge and answers with the page's own params plus
            // is_anonymous.
            tv_reply_num.setText(formatReplyCount("" + (++collectStatus2)));
            JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
            jsonObject.put("is_anonymous", event.getAnonymous());
            JsCallbackHelper.callbackJson(getIWebview(), jsonObject.toString(), event.getCallbackName());
        }

    }


    public void onEvent(UpdateInsipreTask task) {
        if (cacheKey.equals(task.getTag())) {
            // Refreshes the reply red-packet task info for this page.
            postBottomRedPacket.getReplyPackageTaskInfo();
        }
    }

    /**
     * js 唤起自定义分享弹框
     *
     * @param event
     */
    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> list = event.getList();
        // This handler has no tag check. The share dialog is built here if the share menu has
        // not been opened yet.
        if (shareDialog == null) {
            buildShareDialog();
        }
        shareDialog.setShareEntities(list);
        shareDialog.showOn(getIWebview());
    }

    /**
     * js 横屏
     *
     * @param event
     */
    public void onEvent(final FullVideoSizeEvent event) {
        LogUtil.e("Debug", "收到FullVideoSizeEvent==》width==>" + event.getWidth() + " height==>" + event.getHeight());
        // Only handled while a system full-screen video is active; a landscape size such as 1920 ×
        // 1080 rotates the screen, and a portrait one such as 720 × 1280 leaves it.
        if (customViewCallback == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        if (null != fullVideoContainer) {
            fullVideoContainer.setVisibility(View.VISIBLE);
        }
        if (event.getWidth() > event.getHeight()) { //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * js 预加载激励视频
     *
     * @param event
     */
    public void onEvent(PreloadInspireEvent event) {
        LogUtil.e("webview", "PreloadInspireEvent==》" + event.getType() + event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())) {
            // Remembers the preload so InspireVideoEvent can tell the reward activity a video is
            // already loaded.
            hasPreload = true;
            WebviewUtil.instance.preloadInspire(mContext, event.getType(), cacheKey);
        }
    }


    /**
     * js 展示激励视频
     *
     * @param event
     */
    public void onEvent(InspireVideoEvent event) {
        LogUtil.e("webview", "收到InspireVideoEvent==》" + event.getType() + event.getJsCallbackName());
        if (cacheKey.equals(event.getTag())) {
            // Stores the callback name for PreloadRewardEvent and opens the reward activity with
            // the type, this page's tag and the preload flag.
            inspireCallbackName = event.getJsCallbackName();
            Intent intent = new Intent(mContext, RewardVideoActivity.class);
            intent.putExtra("sign_type", event.getType());
            intent.putExtra("wap_tag", cacheKey);
            intent.putExtra("has_preload", hasPreload);
            mContext.startActivity(intent);
        }
    }

    /**
     * js 播放视频完成
     *
     * @param event
     */
    public void onEvent(PreloadRewardEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        // Clears the preload flag and passes the type and payload back to the page through the
        // stored callback name.
        hasPreload = false;
        WebviewUtil.instance.finishReward(getIWebview(), event.getType(), event.getPayload(), inspireCallbackName);
    }


    public void onEvent(TaskProgressCancelEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        // Resets the task progress for this page.
        TaskProgressManager.getInstance().reset();
    }

    public void onEvent(SaveImageEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        // Saves the image and shows a toast for success or the error message.
        ImageSaveUtil.saveImage(event.getImageUrl(), new ImageSaveUtil.SaveImageListener() {
            @Override
            public void onSuccess(String url) {
                Toast.makeText(getSuccessContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(getErrorContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- click times and flags, and the static accessors the callbacks use ----
    public long firstClickTime;
    /**
     * Second tap time of the toolbar double-tap check; firstClickTime holds the first.
     */
    public long secondClickTime;
    /**
     * Debug toggle read both by isPosterFixedUrl and by useDefaultShareUrl.
     */
    public boolean posterFixedUrl;
    /**
     * Set to false on each like tap.
     */
    public boolean likePending;

    public static Context getAppContext2(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext12(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext13(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext14(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContext15(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForColor(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSelectedIcon(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForTint(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForUnselectedIcon(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDismissAnimationContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDropDownContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getDropUpContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getErrorContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getLoginContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getShowAnimationContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getWindowContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context alertContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context sslContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5AlertContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5PermissionContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context x5SslContextOf(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static Context getBaseContext(SystemPostActivity activity) {
        return activity.mContext;
    }

    public static int getColumnCount(SystemPostActivity activity) {
        return activity.columnCount;
    }

    public static int getFid(SystemPostActivity activity) {
        return activity.fid;
    }

    public static long getFirstClickTime(SystemPostActivity activity) {
        return activity.firstClickTime;
    }

    public static long getSecondClickTime(SystemPostActivity activity) {
        return activity.secondClickTime;
    }

    /**
     * Returns hideCount.
     */
    public static int getHeightOffset(SystemPostActivity activity) {
        return activity.hideCount;
    }

    public static int getIsAnonymous(SystemPostActivity activity) {
        return activity.isAnonymous;
    }

    public static int getIsFavor(SystemPostActivity activity) {
        return activity.isFavor;
    }

    public static int getIsPing(SystemPostActivity activity) {
        return activity.isPing;
    }

    /**
     * Returns displayMode, the like state the button toggles.
     */
    public static int getLikeStatus(SystemPostActivity activity) {
        return activity.displayMode;
    }

    /**
     * Returns pageCount, which is 0 until the post params arrive.
     */
    public static int getLoadStatus(SystemPostActivity activity) {
        return activity.pageCount;
    }

    /**
     * Returns pageMode.
     */
    public static int getOrderType(SystemPostActivity activity) {
        return activity.pageMode;
    }

    public static int getPageCount(SystemPostActivity activity) {
        return activity.pageCount;
    }

    public static int getPageIndex2(SystemPostActivity activity) {
        return activity.pageIndex2;
    }

    public static PageJumpDialog getPageJumpDialog(SystemPostActivity activity) {
        return activity.pageJumpDialog;
    }

    public static PageSelectDialog getPageSelectDialog(SystemPostActivity activity) {
        return activity.pageSelectDialog;
    }

    public static String getPageTitle(SystemPostActivity activity) {
        return activity.pageTitle;
    }

    /**
     * Returns shareLink from the post params.
     */
    public static String getPostUrl(SystemPostActivity activity) {
        return activity.shareLink;
    }

    public static LikeHelper getPraiseHelper(SystemPostActivity activity) {
        return activity.likeHelper;
    }

    public static int getRedPacketStatus(SystemPostActivity activity) {
        return activity.redPacketStatus;
    }

    /**
     * Returns filterIndex, sent as reverse.
     */
    public static int getRetryCount(SystemPostActivity activity) {
        return activity.filterIndex;
    }

    public static String getShareCallbackName(SystemPostActivity activity) {
        return activity.shareFunctionName;
    }

    /**
     * Returns shareDescription.
     */
    public static String getShareSubtitle(SystemPostActivity activity) {
        return activity.shareDescription;
    }

    /**
     * totalPage, used by the jump dialog, is set through setupPageIndicator; totalPages below
     * holds the raw server value.
     */
    public static int getTotalPage(SystemPostActivity activity) {
        return activity.totalPage;
    }

    public static int getTotalPages(SystemPostActivity activity) {
        return activity.totalPages;
    }

    public static int getTotalReplies(SystemPostActivity activity) {
        return activity.totalReplies;
    }

    public static WxParams getWxParams(SystemPostActivity activity) {
        return activity.wxParams;
    }

    public static IX5WebChromeClient.CustomViewCallback getX5CustomViewCallback(SystemPostActivity activity) {
        return activity.x5CustomViewCallback;
    }

    public static String getCommentCountText(SystemPostActivity activity) {
        return activity.commentCountText;
    }

    public static String getCommentText(SystemPostActivity activity) {
        return activity.commentText;
    }

    /**
     * Returns isHidden, the flag from toComment that initWebPage uses to open the reply list.
     */
    public static boolean hasMoreReplies(SystemPostActivity activity) {
        return activity.isHidden;
    }

    /**
     * Returns hasJsCallback.
     */
    public static boolean isLoadingMore(SystemPostActivity activity) {
        return activity.hasJsCallback;
    }

    public static boolean isPosterFixedUrl(SystemPostActivity activity) {
        return activity.posterFixedUrl;
    }

    /**
     * Reads the same flag as isPosterFixedUrl.
     */
    public static boolean useDefaultShareUrl(SystemPostActivity activity) {
        return activity.posterFixedUrl;
    }

    /**
     * Returns isFirstLoad.
     */
    public static boolean isShareReady(SystemPostActivity activity) {
        return activity.isFirstLoad;
    }

    /**
     * Returns fullVideoShowing.
     */
    public static boolean isToolbarClickDisabled(SystemPostActivity activity) {
        return activity.fullVideoShowing;
    }

    public static String getShareLink(SystemPostActivity activity) {
        return activity.shareLink;
    }

    /**
     * Returns threadTitle.
     */
    public static String getTitle(SystemPostActivity activity) {
        return activity.threadTitle;
    }

    public static void setFirstClickTime(SystemPostActivity activity, long value) {
        activity.firstClickTime = value;
    }

    public static void setSecondClickTime(SystemPostActivity activity, long value) {
        activity.secondClickTime = value;
    }

    /**
     * Writes pageMode.
     */
    public static void setOrderType(SystemPostActivity activity, int value) {
        activity.pageMode = value;
    }

    /**
     * Writes filterIndex.
     */
    public static void setRetryCount(SystemPostActivity activity, int value) {
        activity.filterIndex = value;
    }

    /**
     * Writes filterType.
     */
    public static void setViewType(SystemPostActivity activity, int value) {
        activity.filterType = value;
    }

    public static void setDefaultSortKey(SystemPostActivity activity, String value) {
        activity.defaultSortKey = value;
    }

    /**
     * Writes hasImage, the in-flight guard of like and follow.
     */
    public static void setHasMoreReplies(SystemPostActivity activity, boolean value) {
        activity.hasImage = value;
    }

    /**
     * Writes isHidden.
     */
    public static void setLoadFinished(SystemPostActivity activity, boolean value) {
        activity.isHidden = value;
    }

    public static void setLikePending(SystemPostActivity activity, boolean value) {
        activity.likePending = value;
    }

    /**
     * Writes pageLoaded.
     */
    public static void setPageReady(SystemPostActivity activity, boolean value) {
        activity.pageLoaded = value;
    }

    public static void setPosterFixedUrl(SystemPostActivity activity, boolean value) {
        activity.posterFixedUrl = value;
    }

    public static void setToolbarDoubleTapped(SystemPostActivity activity, boolean value) {
        activity.toolbarDoubleTapped = value;
    }

    public static void setUnderReview(SystemPostActivity activity, boolean value) {
        activity.isUnderReview = value;
    }

    public static void setFid(SystemPostActivity activity, int value) {
        activity.fid = value;
    }

    public static void setIsAnonymous(SystemPostActivity activity, int value) {
        activity.isAnonymous = value;
    }

    public static void setIsFavor(SystemPostActivity activity, int value) {
        activity.isFavor = value;
    }

    public static void setThreadTitle(SystemPostActivity activity, String value) {
        activity.threadTitle = value;
    }

    public static void setShareImage(SystemPostActivity activity, String value) {
        activity.shareImage = value;
    }

    /**
     * Writes wxParams.
     */
    public static void setWxMiniProgram(SystemPostActivity activity, WxParams value) {
        activity.wxParams = value;
    }

    /**
     * Writes repliesText, which ForumReplySuccessEvent parses as a number.
     */
    public static void setReplies(SystemPostActivity activity, String value) {
        activity.repliesText = value;
    }

    public static void setTotalReplies(SystemPostActivity activity, int value) {
        activity.totalReplies = value;
    }

    public static void setTotalPages(SystemPostActivity activity, int value) {
        activity.totalPages = value;
    }

    public static void setIsCanDel(SystemPostActivity activity, int value) {
        activity.isCanDel = value;
    }

    public static void setPackageId(SystemPostActivity activity, String value) {
        activity.packageId = value;
    }

    /**
     * Writes redPacketStatus.
     */
    public static void setPackageStatus(SystemPostActivity activity, int value) {
        activity.redPacketStatus = value;
    }

    public static void setDirect(SystemPostActivity activity, String value) {
        activity.direct = value;
    }

    public static void setAllowEditUrl(SystemPostActivity activity, String value) {
        activity.allowEditUrl = value;
    }

    /**
     * Writes authorName, which PayResultEvent passes to the page.
     */
    public static void setAuthor(SystemPostActivity activity, String value) {
        activity.authorName = value;
    }

    public static void setSharePosterUrl(SystemPostActivity activity, String value) {
        activity.sharePosterUrl = value;
    }

    /**
     * Writes zhuanFaEntity, the entity share and reply use.
     */
    public static void setRetweet(SystemPostActivity activity, PaiPublishZhuanFaEntity value) {
        activity.zhuanFaEntity = value;
    }

    /**
     * isPing comes from the server and displayMode is the like state the like button toggles, so
     * both take the server value.
     */
    public static void setIsPing(SystemPostActivity activity, int value) {
        activity.isPing = value;
        activity.displayMode = value;
    }

    public static void setIsHotPings(SystemPostActivity activity, int value) {
        activity.isHotPings = value == 1;
    }

    public static void setIsHidePoster(SystemPostActivity activity, int value) {
        activity.isHidePoster = value == 1;
    }

    public static void setIsHidePosterContent(SystemPostActivity activity, int value) {
        activity.isHidePosterContent = value == 1;
    }

    public static void setScrolledToTop(SystemPostActivity activity, boolean top) {
        // Pull-to-refresh is enabled exactly when the page is at its top.
        activity.isTop = top;
        activity.setRefreshEnabled(top);
    }

    public static void setupPageIndicator(SystemPostActivity activity, int totalPages, int currentPage) {
        // Stores the jump limit and writes the indicator in one step so the two cannot drift
        // apart.
        activity.totalPage = totalPages;
        activity.setPageText(totalPages, currentPage);
    }

    /**
     * Takes over the post params the other fields do not cover: fid (kept in pageCount, which
     * also marks the post as loaded), the author uid (pageIndex3), collect state and the reply
     * count.
     */
    public static void applyForumParams(SystemPostActivity activity, Params params) {
        activity.pageCount = params.getFid();
        activity.pageIndex3 = params.getTouid();
        activity.collectStatus = params.getIsfavor();
        activity.collectStatus2 = params.getReplies();
        activity.repliesText = "" + params.getReplies();
        activity.filterType2 = params.getTotalpages();
        activity.commentText = params.getThreadTitle();
        activity.shareUrl = TextUtils.isEmpty(activity.shareUrl) ? params.getSharelink() : activity.shareUrl;
        activity.shareDescription = TextUtils.isEmpty(activity.shareDescription) ? params.getSharecontent() : activity.shareDescription;
        activity.imageUrl = TextUtils.isEmpty(activity.imageUrl) ? params.getShareimg() : activity.imageUrl;
        activity.saveReadHistory(params);
    }

    public static void onParamsLoaded(SystemPostActivity activity) {
        // Marks params loaded and repositions the badges.
        activity.hasLoaded = true;
        activity.adjustCountViews();
    }

    public final void applyParams(Params params) {
        applyForumParams(this, params);
    }

    public static IWebview getWebviewOf(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getWebInterface(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static IWebview getPostWebView(SystemPostActivity activity) {
        return activity.getIWebview();
    }

    public static String getTitleText(SystemPostActivity activity) {
        return activity.getTitleText();
    }

    public final String getTitleText() {
        // A title set by the page through share info wins over the server's thread title.
        return TextUtils.isEmpty(shareUrlText) ? threadTitle : shareUrlText;
    }

    public static String getImageTitle(SystemPostActivity activity) {
        return activity.getTitleText();
    }

    public static String getImageSubtitle(SystemPostActivity activity) {
        return activity.shareDescription;
    }

    public static String formatCount(SystemPostActivity activity, String count) {
        // Delegates to formatNum, so "12345" becomes "1.2w".
        return activity.formatNum(count);
    }

    public final String formatReplyCount(String count) {
        return formatNum(count);
    }

    public final int calcTotalPages(int replyNum) {
        return calculatePageCount(replyNum);
    }

    public final String getReplyPrefix() {
        return getOwnerTitle();
    }

    public final String getReplyHint() {
        // The hint falls back to the owner label when replyHint is empty.
        return TextUtils.isEmpty(replyHint) ? getOwnerTitle() : replyHint;
    }

    public static boolean isActive(SystemPostActivity activity) {
        // True until the activity starts finishing.
        return !activity.isFinishing();
    }

    public static void refreshViewState(SystemPostActivity activity) {
        activity.adjustCountViews();
    }

    public final void refreshViews() {
        adjustCountViews();
    }

    public final void updateViews() {
        adjustCountViews();
    }

    public final void loadData() {
        // The single entry that every reload path funnels into before requestPostData.
        requestPostData();
    }

    public final void reloadData() {
        loadData();
    }

    public final void reloadPage() {
        loadData();
    }

    public final void reloadWebPage() {
        loadData();
    }

    public final void loadFirstPage() {
        // Goes back to page 1 without touching sort or filter.
        currentPage = 1;
        loadData();
    }

    public static void reloadPost(SystemPostActivity activity) {
        activity.loadData();
    }

    public static void refreshPost(SystemPostActivity activity) {
        activity.requestPostData();
    }

    public static void retryLoad(SystemPostActivity activity) {
        // Runs the base settings check again instead of requesting the post directly.
        activity.checkBaseSetting();
    }

    /**
     * Runs once the base settings are in: the web view is already built by initView, so this
     * only starts the post request.
     */
    public static void startWebview(SystemPostActivity activity) {
        activity.checkBaseSetting();
    }

    public final void loadInitialData() {
        // Bottom listeners, item widths and screenshot listening, in that order.
        initBottomListeners();
        setBottomItemWidth();
        showCropShare();
    }

    public final void resetPagingState() {
        resetPageParams();
    }

    public final void resetState() {
        resetPageParams();
    }

    public static void resetRefreshState(SystemPostActivity activity) {
        activity.resetPageParams();
    }

    public static void refreshPageInfo(SystemPostActivity activity) {
        activity.setPageText(activity.totalPage, activity.currentPage);
    }

    public final void clearState() {
        // Clears the JS callback flag and the loaded flag; used before reloads and on login.
        hasJsCallback = false;
        pageLoaded = false;
    }

    public static void saveDraft(SystemPostActivity activity) {
        // Only clears state.
        activity.clearState();
    }

    public static void submitPost(SystemPostActivity activity) {
        // Reloads the post.
        activity.reloadPage();
    }

    public static void refreshMenu(SystemPostActivity activity) {
        // Closes the share menu if it has been built.
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
    }

    public static void notifyLikeChanged(SystemPostActivity activity, String functionName) {
        // Starts the like request; the function name decides how the page is called back.
        activity.requestLike(functionName);
    }

    public static void requestCollect(SystemPostActivity activity, int tid, int status) {
        activity.requestCollect(tid, status);
    }

    public final void onBitmapReady(Bitmap bitmap) {
        onPosterReady(bitmap);
    }

    public static void setPosterBitmap(SystemPostActivity activity, Bitmap bitmap) {
        activity.onPosterReady(bitmap);
    }

    public final void onWebviewReady() {
        // Gives the web view focus once it is set up.
        getIWebview().getIView().requestFocus();
    }

    public static boolean overrideX5RequestLoading(SystemPostActivity activity, WebResourceRequest request) {
        // X5 request path; below API 26 http links reload the post data.
        return activity.shouldOverrideUrl(request);
    }

    public static boolean overrideRequestLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        // System request path; below API 26 http links are loaded into the web view.
        return callAfterShouldOverrideUrlLoading(activity, request);
    }

    public static boolean overrideUrlLoading(SystemPostActivity activity, String url) {
        // URL-string path for both web view types; every URL is handled outside the web view.
        return activity.afterShouldOverrideUrlLoading(url);
    }

    public final String processUrl(String url) {
        return "" + url;
    }

    public final String getPageUrl() {
        // Returns postUrl, a field not written by the shown code.
        return postUrl;
    }

    public final void attachView(View view) {
        webContainer.addView(view);
    }

    public final void handleContent(String content) {
        replyContent = content;
    }

    public final void updatePosition(int x, int y) {
        // Scrolls the web view to the given offsets.
        getIWebview().scrollTo(x, y);
    }

    public final void updateState(boolean state) {
        setRefreshEnabled(state);
    }

    public final void showReplyDialog() {
        replyToPost();
    }

    public final void showProgressMessage(String message) {
        showProgressDialog(message);
    }

    public final int getVideoOrientation() {
        // Read once when the web view is built, so later orientation changes are not passed to it.
        return getRequestedOrientation();
    }

    public static void showCustomView(SystemPostActivity activity, View view) {
        // System full-screen entry.
        activity.showFullVideo(view);
    }

    public final void hideCustomView() {
        exitFullScreen();
    }

    public static void hidePanel(SystemPostActivity activity) {
        // Used by the video back button.
        activity.hideCustomView();
    }

    /**
     * Calls the page's named JS callback with status 1 and no data.
     */
    public final void runJsCallback(String callbackName) {
        JsCallbackHelper.callback(getIWebview(), 1, "", callbackName);
    }
}
