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

import im.ImManager;

import jsbridge.JsEvaluator;
import jsbridge.WebviewTypeUtil;

import media.VideoHelper;

import reply.ReplyManager;

import report.TaskReporter;

import share.ShareDialog;

import task.ReadTaskManager;

import user.UserManager;

import webview.WebviewHolder;

public class SystemPostActivity extends BaseActivity {
    /**
     * These request and media type codes are public so other classes can match them against
     * results. The camera and gallery codes must stay distinct from each other and from
     * REQUEST_CODE_PHOTO.
     */
    public static final int REQUEST_CODE_PHOTO = 520;
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    /**
     * This flag is static, so it is shared by every instance of this activity and lasts as long as
     * the process, not just one screen.
     */
    public static boolean hasShowPraise;
    /**
     * Also static, so it is shared across instances in the same way as hasShowPraise.
     */
    public static boolean hasShowShareIcon;
    public int authorId;
    public String authorName;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String authorAvatar;
    public String postTitle;
    public int inspireTimes;
    public boolean inspireShown;
    public String forumName;
    public String forumId;
    public String inspireCallbackName;
    public ShareDialog shareDialog;
    public CustomDialog customDialog;
    public ShareEntity shareEntity;
    public String cacheKey;
    public BottomDialog bottomDialog;
    public WebviewHolder webviewHolder;
    public ProgressDialog progressDialog;
    public ViewStub errorViewStub;
    public String shareUrl;
    public WebView systemWebView;
    public VideoHelper videoHelper;
    public MenuDialog menuDialog;
    public ImageView backImage;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.cover)
    View cover;
    public ActionDialog actionDialog;
    public String postUrl;
    public String coverUrl;
    public String replyContent;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public View errorView;
    public int screenWidth;
    public int screenHeight;
    public int statusBarHeight;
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
    public int loadCount;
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
    public String hostName;
    public int collectCount;
    public int shareCount;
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
    public WebChromeClient.CustomViewCallback customViewCallback;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public String shareTitle;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareContent;
    public String shareLink;
    public JsReplyView jsReplyView;
    public String shareImageUrl;
    public ReplyConfig replyConfig;
    public String channelName;
    public ReplyManager replyManager;
    public int anonymousFlag;
    public WxParams wxParams;
    public TaskReporter taskReporter;
    /**
     * threadId stays null until it is set. initWebPage sends it as the text "null" if it is still
     * unset at that point.
     */
    public String threadId = null;
    /**
     * Collect status is kept as a string, starting at "0", separately from the isCollected
     * boolean. The two are not kept in sync anywhere in this class.
     */
    public String collectStatus = "0";
    public boolean isCollected = false;
    public int replyOffset = 0;
    public int specialId = 0;
    public boolean isLoading = false;
    public boolean canReply = true;
    public String replyTip = "";
    public String replyHint = "";
    public boolean canSend = false;
    public boolean canRefresh = false;
    public boolean hasVideo = false;
    public boolean enableShare = true;
    public boolean firstLoad = true;
    public boolean pageLoaded = false;
    public int hideCount = 0;
    public int sortType = 2;
    public int filterType = 0;
    public int pageIndex = 1;
    public int currentPage = 1;
    public int clickCount = 0;
    public boolean fullVideoShowing = false;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * activity, normally the main thread. Anything posted to it runs on that thread.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public long lastLoadTime = 0L;
    public int videoPadding = 0;
    public boolean hasPreload = false;
    public boolean isCommentShown = false;
    public boolean allowEdit = false;
    public boolean hasJsCallback = false;
    public long lastShareTime = 0L;
    public boolean canShare = false;
    public boolean hasLoaded = false;
    public boolean isFirstLoad = true;
    public boolean isTop = false;
    public boolean isStateDestroy = false;

    /**
     * These static accessors let callbacks and helpers outside the class read and write the
     * activity's fields directly, with no checks. Every getLoadingView variant returns the same
     * mLoadingView, and every getContext variant returns the same mContext.
     */
    public static JsReplyView getJsReplyView(SystemPostActivity activity) {
        return activity.jsReplyView;
    }

    public static void setCollectStatus(SystemPostActivity activity, String status) {
        activity.collectStatus = status;
    }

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
        // The vConsole script is injected only in debug builds and before the QF check, so it is
        // loaded on every call whether or not the client scripts are injected below.
        if (DebugConfig.isDebug()) {
            JsEvaluator.loadJavascript(getIWebview(), AndroidJsUtil.getVConsoleJs());
        }

        // This view report is sent before the injection check, so it goes out on every call.
        // String concatenation turns a null threadId or postId into the text "null" rather than
        // throwing.
        ImManager.getInstance().reportView(UserManager.getInstance().getUid() + "", threadId + "", postId + "", "", "0", ChannelJumpUtils.getChannelTag() + "", 0, "4", "", "", "");

        try {
            // The X5 and system web views take different ValueCallback types, so the same
            // injection chain is written out once for each. Any change to one branch has to be
            // repeated in the other.
            if (WebviewTypeUtil.isX5(getIWebview())) {
                // The page is probed for a QF function first. If it already has one, nothing is
                // injected, QFH5ready is not called here, and no extra replies are requested.
                getIWebview().getX5WebView().evaluateJavascript("javascript:typeof QF == 'function'", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // A boolean true comes back as the string "true". Any other result,
                        // including null, counts as "not injected", and "true".equals keeps a null
                        // result from throwing.
                        if (!"true".equals(s)) {
                            LogUtil.debug("未注入过js，开始注入，注入完成调用QFH5ready");
                            // Each script is evaluated in the completion callback of the one
                            // before it. The order is therefore fixed: video script, then wap
                            // script, then the main Android script, then QFH5ready. Moving a call
                            // out of its callback would let the scripts run in any order.
                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidVideoJs(getContext13(SystemPostActivity.this)), null, new ValueCallback() {
                                @Override
                                public void onReceiveValue(Object o) {
                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidWapJs(getContext15(SystemPostActivity.this)), null, new ValueCallback() {
                                        @Override
                                        public void onReceiveValue(Object o) {
                                            JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), AndroidJsUtil.getAndroidJs(getContext(SystemPostActivity.this)), null, new ValueCallback() {
                                                @Override
                                                public void onReceiveValue(Object o) {
                                                    // QFH5ready is called only after all three scripts
                                                    // have finished. The typeof guard makes this a no-op
                                                    // on pages that do not define it.
                                                    JsEvaluator.evaluateJavascript(getWebviewOf(SystemPostActivity.this), "if(typeof(QFH5ready) != \"undefined\"){QFH5ready();}", null, new ValueCallback() {
                                                        @Override
                                                        public void onReceiveValue(Object o) {
                                                            // 当有更多评论的时候需要去加载更多评论
                                                            if (hasMoreReplies(SystemPostActivity.this)) {
                                                                // The finished flag is cleared before the page is
                                                                // asked for more replies. The client_view_reply call
                                                                // is guarded the same way, so it does nothing if the
                                                                // page lacks that function.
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
                // Same chain as the X5 branch. This JsEvaluator overload takes the callback in the
                // third position with null after it, while the X5 branch passes null third and the
                // callback fourth. Keep each branch's argument order as it is.
                getIWebview().getWebView().evaluateJavascript("javascript:typeof QF == 'function'", new android.webkit.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (!"true".equals(s)) {
                            LogUtil.debug("未注入过js，开始注入，注入完成调用QFH5ready");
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
            // These updates run right after the first evaluate call is queued, without waiting for
            // the injection callbacks. The page is marked loaded and sharing is enabled before the
            // scripts have run.
            swipeRefreshLayout.setRefreshing(false);
            pageLoaded = true;
            icon_share.setEnabled(true);
            // firstLoad only ever goes from true to false, so only the first finished load sees it
            // as true.
            if (firstLoad) {
                firstLoad = false;
            }
            // The thread id and progress view are handed to ReadTaskManager before the page is
            // flagged as loaded.
            ReadTaskManager.getInstance().setThreadId(threadId);
            ReadTaskManager.getInstance().bindProgressView(circle_task_progress);
            ReadTaskManager.getInstance().setPageLoaded(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static WapAppInterface getWapAppInterface(SystemPostActivity activity) {
        return activity.wapAppInterface;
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
            if (!fullVideoShowing) {
                if (progressbar != null) {
                    progressbar.setProgress(progress);
                }
                // A value of exactly 100 hides the bar, shows the bottom bar and stops the
                // pull-to-refresh spinner. Any other value, including values above 100, keeps the
                // bar visible.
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
        // tel: links open the dialer with the number filled in, instead of loading in the page.
        // Dialing still needs the user to confirm.
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            startActivity(new Intent("android.intent.action.DIAL", uri));
            return true;
        }
        // URLs that start with the app_name_pinyin string resource are handed to ChannelJumpUtils
        // and never loaded in the web view.
        if (url.startsWith(getString(R.string.app_name_pinyin))) {
            ChannelJumpUtils.jump(mContext, url, false);
            return true;
        }
        // Any URL without an http prefix is treated as an external scheme. This also covers https,
        // since that starts with "http".
        if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                // Empty URLs are skipped. An Intent is started only when some activity can handle
                // it, so an unhandled scheme does not crash the page.
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // If the URL is unhandled or parsing fails, control falls through to the
                        // SDK-based return below.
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
        // This value is also returned for non-http URLs that found no handler: true below API 26,
        // false from 26 on.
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

    public static String getCollectStatus(SystemPostActivity activity) {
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
     * Returns -1 when WebCacheConfig has caching enabled and 2 otherwise. Callers get only these
     * two values.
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
     * This static entry point lets the web view client run the private initWebPage once a page
     * finishes loading.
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
     * This static wrapper lets the chrome client forward progress values to the private
     * updateProgress.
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
     * The system web view's file chooser request is forwarded to handleFileChooser, and its result
     * is returned to the web view unchanged.
     */
    public static boolean onFileChooser(SystemPostActivity activity, android.webkit.ValueCallback callback,
            WebChromeClient.FileChooserParams params) {
        return activity.handleFileChooser(callback, params);
    }

    public static LoadingView getLoadingView14(SystemPostActivity activity) {
        return activity.mLoadingView;
    }

    public static int getCurrentPage(SystemPostActivity activity) {
        return activity.currentPage;
    }

    /**
     * The X5 counterpart of onFileChooser, taking the X5 ValueCallback and FileChooserParams
     * types.
     */
    public static boolean onX5FileChooser(SystemPostActivity activity, ValueCallback callback,
            com.tencent.smtt.sdk.WebChromeClient.FileChooserParams params) {
        return activity.handleX5FileChooser(callback, params);
    }

    public static Context getContext11(SystemPostActivity activity) {
        return activity.mContext;
    }
}
