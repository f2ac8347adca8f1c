package com.pelmevex.app164890.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.wedgit.cropscreenshare.CropScreenShareDialog;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.pelmevex.app164890.wedgit.postview.NewSharePosterView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.UserDataStore;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.ShareDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.CheckAnonymousApi;
import callback.ApiCallback;
import config.AppConfig;
import config.BaseSettingCallback;
import history.ViewHistoryManager;
import jsbridge.WebJsHelper;
import listener.PosterCallback;
import network.ApiManager;
import poster.PosterHelper;
import retrofit2.Call;
import screenshot.ImageHelper;
import server.ServerConfig;
import stats.ThreadStats;

public class SystemPostActivity extends BaseActivity {

    public MenuDialog menuDialog;
    public ActionDialog actionDialog; // 操作视图
    public ShareDialog shareDialog2;
    public PosterHelper payHelper;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    public String threadId = null;
    public ReplyConfig replyConfig;
    public String defaultSortKey = "0"; //将要跳转到的reply_id
    public JsReplyView jsReplyView;
    public ProgressDialog progressDialog;
    public int columnCount;
    public WapAppInterface wapInterface;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video; // 视频全屏

    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;

    public View fullVideoContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout webContainer;
    public ImageView iconImage;

    @BindView(R.id.post_zan_num)
    TextView post_zan_num; //帖子点赞数量

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;

    @BindView(R.id.post_share_num)
    TextView post_share_num; //帖子分享量

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;

    @BindView(R.id.imv_like)
    ImageView imvLike;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    public int pageIndex;
    public int pageCount;
    public int pageIndex3;
    public int loadCount;
    public int displayMode;
    public int anonymousFlag;
    public int collectStatus;
    public int pageCount2;
    public WxParams wxParams;
    public String shareUrl;
    public String imageUrl;
    public float density;
    public String extraParams;
    public String hostName;
    public String commentText;
    public String forumName;
    public String shareTitle;
    public String channelName;
    public String authorName;
    public String coverUrl;
    public int shareType;
    public int hideCount = 0;
    public int likeCount = 0;
    public boolean enableShare = true;
    public String shareSubtitle = "";
    public String replyHint = "";
    public String shareDescription;
    public boolean canRefresh = false;
    public boolean isHidden = false;
    public boolean isFavored = false;
    public int currentPage2 = 1;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public String cacheKey;
    public boolean fitsSystemWindows;
    public int clickCount = 0;
    public long lastClickTime = 0;

    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public ImageHelper imageHelper;
    public boolean isCommentShown = false;
    public ShareEntity shareEntity;
    public long lastLoadTime;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The custom-view callback is told the view was hidden, then cleared, so it can't be called
     * twice.
     */
    public final void exitFullScreen() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);

        fullVideoContainer = null;
        // Restores the root's window fitting and its bottom padding of columnCount, then forces
        // portrait.
        rel_root.setFitsSystemWindows(fitsSystemWindows);
        rel_root.setPadding(0, 0, 0, columnCount);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 切换到竖屏
        // Clears the fullscreen flag and sets force-not-fullscreen, so the status bar comes back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        fl_all.setVisibility(View.VISIBLE);
    }

    /**
     * 保存帖子阅读记录
     */
    public final void saveReadHistory(Params bossDetailEntity) {
        // Setting "not_save_read_history" in the default MMKV turns off history recording.
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(bossDetailEntity.getTid());
        viewHistoryItemEntity.setContent(bossDetailEntity.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(bossDetailEntity.getReplies());
        // Saved as type 1. Likes are stored as -1 rather than a count from the post.
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        ViewHistoryManager.getInstance().addHistory(viewHistoryItemEntity);
    }

    /**
     * 更新点赞评论数量的位置
     */
    public final void adjustCountViews() {
        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Each badge's X is its icon's right edge minus its own width / 2.2. For
                        // example, right 200 and width 44 give X = 180, so the badge overlaps the
                        // icon's top-right corner.
                        tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Runs once, after the first layout pass, because widths and heights are
                        // still 0 before it. The listener removes itself so later layouts don't
                        // move the badge again. Height is an int, so the division truncates: a
                        // height of 30 gives a lift of -7, not -7.5.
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
        // Shown as "current/total", e.g. 2 of 5 gives "2/5".
        tvPage.setText(currentPage + "/" + pageCount);
        tvPage.setVisibility(View.VISIBLE);
    }

    public final void setRefreshEnabled(boolean isEnabled) {
        // Does nothing while the layout isn't bound yet.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnabled);
        }
    }

    public final void loadReplyConfig(String branchId, String page_title_pre, String page_title_after, String idType, String extra, int placeholderType, Map<String, String> paramsContext) {
        // The reply view and config are created once and reused on later calls. Each call
        // overwrites the config's fields.
        if (jsReplyView == null) {
            jsReplyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }

        CheckAnonymousApi checkAnonymousApi = ApiManager.getInstance().create(CheckAnonymousApi.class);
        Map params = new HashMap<>();
        // The anonymous check sends pageCount as fid and threadId as tid.
        params.put("fid", pageCount);
        params.put("tid", threadId);
        checkAnonymousApi.checkAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {

            @Override
            public void onAfter() {
                // hideUser is set in the result callbacks. The reply view is built here from the
                // fixed fields, the flags parsed from extra, and whatever hideUser currently
                // holds.
                replyConfig.page_title_pre = page_title_pre;
                replyConfig.page_title_after = page_title_after;

                // An empty comment placeholder in the app config falls back to the string
                // resource.
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentPlaceholder())) {
                    replyConfig.contentPlaceholder = getActivityContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentPlaceholder();
                }

                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;

                // With no extra, emoji and @ are on and attach is 3. With extra, each of emoji, at
                // and section maps true to 1 and false to 0.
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

                    String textPlaceholder = jsonObject.getString("textPlaceholder");
                    // A non-empty textPlaceholder replaces both titles. "回复给" becomes the prefix,
                    // and the placeholder with every "回复" removed becomes the suffix, e.g. "回复楼主"
                    // gives "楼主".
                    if (!TextUtils.isEmpty(textPlaceholder)) {
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = textPlaceholder.replace("回复", "");
                    }
                }

                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                replyConfig.position = 1;
                // The request can finish after the activity is gone. Showing a dialog on a
                // destroyed fragment manager would fail, so the view is only shown while it is
                // alive.
                if (!getSupportFragmentManager().isDestroyed()) {
                    // Integer.parseInt needs threadId to be a plain number here.
                    getJsReplyView(SystemPostActivity.this).showReplyView(getSupportFragmentManager(), getReplyConfig(SystemPostActivity.this), getWebInterface(SystemPostActivity.this), true, placeholderType, getPageCount(SystemPostActivity.this), Integer.parseInt(getThreadId(SystemPostActivity.this)), branchId, "" + getPageIndex2(SystemPostActivity.this), idType, getPostUrl(SystemPostActivity.this), paramsContext, true, getZhuanFaEntity(SystemPostActivity.this));
                }
            }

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
                // anonymous == 1 with select_anonymous_btn == 1 gives hideUser 2. anonymous == 1
                // without the button gives 1. Anything else gives 0. A failed or non-success reply
                // also leaves hideUser at 0.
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
        lastLoadTime = System.currentTimeMillis();
        // setContentView must run before ButterKnife.bind, because binding looks up the @BindView
        // ids in the inflated layout.
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        this.setSlideBack();
        actionDialog = new ActionDialog(mContext);

        //通过网页链接启动
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    // When opened from a link as the only activity in the task, or when the app
                    // says it must go to main, back returns to the main screen instead of just
                    // closing.
                    if (isTaskRoot()) {
                        canRefresh = true;
                    } else {
                        if (AppContextHolder.needGoToMain()) {
                            canRefresh = true;
                        } else {
                            canRefresh = false;
                        }
                    }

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
                threadId = "" + getIntent().getExtras().getString("tid", "");
                defaultSortKey = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage2 = getIntent().getExtras().getInt("target_page", 1);
                clickCount = getIntent().getExtras().getInt("point", 0);
                isHidden = getIntent().getExtras().getBoolean("toComment", false);

                LogUtil.log("reply_id", "" + defaultSortKey);
                LogUtil.log("reply_id", "reply_id==>" + defaultSortKey);
                // isGoToMain decides the same back behavior for launches from inside the app.
                canRefresh = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webContainer = findViewById(R.id.web_layout);
        // The web content loads only after base settings arrive, whether or not fetching them
        // succeeded, because isSuccess is not checked.
        if (!StringUtils.isEmpty(threadId)) {
            // The cache key is the current time in milliseconds followed by the thread id, e.g.
            // 1000 and "42" give "100042", so each open gets a different key.
            cacheKey = System.currentTimeMillis() + threadId;
            initView();

            if (mLoadingView != null) {
                mLoadingView.showLoading(true);
            }

            AppConfig.getInstance().getBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    startWebview(SystemPostActivity.this);
                }
            });
        }
        ThreadStats.record(Integer.parseInt(threadId));
    }

    /**
     * Every call moves lastClickTime, so a steady run of taps under 1000 ms apart keeps counting
     * as fast. The first call compares against 0 and returns false. Taps at 5000 and 5800 ms give
     * a gap of 800, so true.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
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
        if (pageCount == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The share dialog is created once and reused. The ShareEntity is rebuilt on every
            // call, and the poster view reads it later.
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
        // The helper is built once, with the WebView from the first call. Later calls reuse it and
        // ignore the webView argument.
        if (payHelper == null) {
            // The long screenshot is capped at 10 screens.
            payHelper = new PosterHelper.Builder(SystemPostActivity.this).setWebView(webView).setLongScreenshot(true).setMaxScreens(10).setCallback(new PosterCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Bitmap bitmap, boolean isVideo) {
                    // The loading overlay is hidden on both success and failure, so it never stays
                    // up after an attempt.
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
        payHelper.start();
    }

    /*
    显示截屏分享
     */
    public final void showCropShare() {
        imageHelper = ImageHelper.getInstance(mContext);
        // isCommentShown is set once the listener starts, so later calls return early and the
        // screenshot callback is registered only once.
        if (isCommentShown || null == imageHelper) {
            return;
        }
        //监听截屏
        imageHelper.setCallback(new ImageHelper.Callback() {
            @Override
            public void onScreenshot(String imagePath) {
                // pageCount stays 0 until the post has loaded. Sharing is refused until then, both
                // here and in share().
                if (getPageCount(SystemPostActivity.this) == 0) {
                    Toast.makeText(getToastContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                    return;
                }

                ShareEntity shareEntity = new ShareEntity("" + getThreadId(SystemPostActivity.this), "" + getForumName(SystemPostActivity.this),
                        "" + getTitleText(SystemPostActivity.this), "" + getCommentText(SystemPostActivity.this), "" + getShareSubtitle(SystemPostActivity.this),
                        0, getHeightOffset(SystemPostActivity.this), getTotalPages(SystemPostActivity.this), getPageIndex(SystemPostActivity.this), "" + getTitle(SystemPostActivity.this),
                        ServerConfig.getUrl(ServerConfig.THREAD_URL) + getThreadId(SystemPostActivity.this), getShareTitle(SystemPostActivity.this), getWxParams(SystemPostActivity.this));

                // The dialog opens on whichever activity is on top when the screenshot is taken,
                // not necessarily this one.
                new CropScreenShareDialog().showDialog((BaseActivity) AppContextHolder.getTopActivity(), imagePath, shareEntity);
            }
        });
        imageHelper.start();
        isCommentShown = true;
    }

    public void loadShareWeb(String data) {
        final  NewSharePosterView  newSharePosterView =new NewSharePosterView();
        // The last flag is true only when pageIndex is 1.
        newSharePosterView.setData(data, shareEntity,pageIndex == 1);
        newSharePosterView.show(this);
    }

    // 内容详情事件上报
    public final void reportContentDetail() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(threadId); // 内容ID
        UserManager userManager = UserManager.getInstance();
        // User id and level are sent only for a logged-in user.
        if (userManager.isLogin()) {
            entity.setUM_Key_User_ID(userManager.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");  // 内容类型
        entity.setUM_Key_Content_forum(String.valueOf(pageCount)); // 来自哪个版块
        // Both values count from lastLoadTime, which is set at the start of init. Watch length is
        // in milliseconds. Hold duration is whole seconds, e.g. 12500 ms gives 12.
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - lastLoadTime);
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - lastLoadTime) / 1000L);
        UserDataStore.report(mContext, entity);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 564:
                // Only a successful result opens the gift dialog, with pageIndex3 as both
                // recipient and target.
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
                if (data != null) {
                    String address = data.getExtras().getString("poi_name");
                    String latitude = data.getExtras().getString("latitude", "");
                    String lontitude = data.getExtras().getString("lontitude", "");
                    String jsCallbackName = data.getExtras().getString("jsCallbackName", "");

                    // No JS callback name means no page is waiting, so nothing is sent.
                    if (!TextUtils.isEmpty(jsCallbackName)) {
                        // "显示位置" is the label returned when no place was picked. The page gets
                        // status 2 with an error, and otherwise status 1 with address, latitude
                        // and lontitude.
                        if (address.equals("显示位置")) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("error", "未选择位置");
                            WebJsHelper.invokeCallback(getIWebview(), 2, jsonObject.toString(), jsCallbackName);
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("address", address);
                            jsonObject.put("latitude", latitude);
                            jsonObject.put("lontitude", lontitude);
                            WebJsHelper.invokeCallback(getIWebview(), 1, jsonObject.toString(), jsCallbackName);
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
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            frame_full_video.removeAllViews();
            frame_full_video.setVisibility(View.GONE);
            return;
        }
        if (canRefresh) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        if (v.getId() == R.id.rl_finish) {
            onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }


}
