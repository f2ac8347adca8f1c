package com.pelmevex.app164890.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.util.WebCacheManager;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app164890.wedgit.PostBottomRedPacket;
import com.pelmevex.app164890.wedgit.dialog.BottomDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_AddressEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_RefreshEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetShareInfoEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_SetTitleEvent;
import com.qianfanyun.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ForumJumpUtil;
import com.qianfanyun.base.util.InnerShareUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.util.ShareHelper;
import com.qianfanyun.base.util.UserTaskUtil;
import com.qianfanyun.base.wedgit.expression.EveryExpressionSqlSingleton;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import account.UserManager;
import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;
import postevent.DeprecatedPostEvent;
import postevent.FloorJumpEvent;
import postevent.FollowUserEvent;
import postevent.JsCallbackEvent;
import postevent.PageChangeEvent;
import postevent.ReplyFloorEvent;
import postevent.ReplyThreadEvent;
import postevent.RewardListEvent;
import screenshot.ScreenShotListener;
import share.ShareDialog;
import stat.ImManager;
import webevent.FirstPageEvent;
import webevent.ScanResultEvent;
import webevent.WebviewLoginEvent;
import webevent.WebviewRefreshEvent;
import webview.WebviewManager;

public class SystemPostActivity extends BaseActivity {
    public String threadId = null;

    public String defaultSortKey = "0";
    public String shareUrl;
    public String imageUrl;
    public String shareDescription;
    public boolean isLoading = false;
    public int hideCount = 0;
    public int likeCount = 0;
    public boolean hasImage = false;
    public boolean enableShare = true;
    public String replyPid = "";
    public WxParams wxParams;
    public int currentPage = 0;
    public int filterType = 0;

    /**
     * Both start at 1, so the page label reads "1/1" until paging data arrives.
     */
    public int currentPage2 = 1;
    public int filterType2 = 1;
    public Handler handler = new Handler();
    public boolean hasLoaded = false;
    public boolean isLoading2 = false;
    public boolean hasJsCallback = false; //标记是否JS已经回调过了
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public WebView webView;
    public String commentCountText;
    public String authorName;
    public String authorUrl;
    public String forumName;
    public String extraParams;
    public String coverUrl;
    public ShareEntity shareEntity;
    public BottomDialog shareDialog3;
    public boolean isFirstLoad = false;
    public ProgressDialog progressDialog;
    public int shareType;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public PaiPublishZhuanFaEntity zhuanFaEntity;
    public boolean allowEdit = true;
    public String hostName;
    public String cacheKey;
    public int pageCount;
    public int pageIndex3;
    public int authorId;
    public ImageView coverImage;
    public String shareUrlText;
    public WebviewManager bottomSheet;
    public long lastLoadTime;
    public String commentText;
    public boolean isCommentShown = false;
    public ScreenShotListener imageHelper;
    public ShareDialog shareDialog;
    public String collectStatus;
    public int anonymousFlag;
    public int statusFlag;
    public int collectStatus2;
    public String shareFunctionName;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;


    @Override
    public void setAppTheme() {
        // requestWindowFeature is only accepted before the content view is set, so this has to run
        // before the layout is inflated.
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
            // lastLoadTime is in milliseconds. Integer division truncates, so a load 90,500 ms
            // earlier reports a 90 second stay.
            int keepTime = (int) ((nowTime - lastLoadTime) / 1000);
            // 上报页面停留时长（秒）
            ImManager.getInstance().report(UserManager.getInstance().getUid() + "", threadId, forumName, "", "1",
                    ChannelJumpUtils.getStatSource() + "", keepTime, "4", System.currentTimeMillis() / 1000 + "", "", "");

            clearState();

            // Unregistered before the WebView is torn down, so no further onEvent call reaches a
            // released view.
            MyApplication.getBus().unregister(this);
            ((ViewGroup) getWindow().getDecorView())
                    .removeAllViews();
            // webContainer is set to null here. The event handlers check it for null before
            // touching the page.
            if (rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                getIWebview().release();
                bottomSheet = null;

                webContainer.setVisibility(View.GONE);
                webContainer.removeAllViews();
                rel_root.removeView(webContainer);
                webContainer = null;

            }


            handler.removeCallbacksAndMessages(null);


            reportContentDetail();
            pagestate.PageStateManager.getInstance().release();
            pagestate.PageStateManager.getInstance().clear();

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

        // allowEdit is true only for the first resume after creation. That resume is skipped, and
        // every later resume refreshes the reply red-packet task info.
        if (allowEdit) {
            allowEdit = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }


        // Set by LoginEvent. The page state is refreshed once on the next resume, then the flag is
        // cleared.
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
        // A pageCount of 0 means the page has not loaded yet. The share and reply entry points all
        // refuse until it is non-zero.
        if (pageCount == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The share dialog is built on first use and reused after that.
            if (shareDialog == null) {
                buildShareDialog();
            }
            // Appending "" turns a null field into the text "null" instead of throwing.
            ShareEntity shareEntity = new ShareEntity(threadId + "", getTitleText() + "", shareUrl + "", shareDescription + "", imageUrl + "", 0, hideCount, likeCount, shareType, extraParams + "",
                    urlconfig.UrlManager.getUrl(urlconfig.UrlManager.KEY_THREAD) + threadId, hostName, wxParams);
            this.shareEntity = shareEntity;
            LocalShareEntity localShareEntity = new LocalShareEntity(threadId + "", shareUrl + "", 0, pageCount, hideCount, likeCount, commentCountText + "",
                    authorId, pageIndex3, currentPage == 1, filterType == 0, null);
            localShareEntity.settTitle(getTitleText());

            if (isLoading) {
                // isLoading picks the dialog variant that takes the two extra option flags.
                shareDialog.showWithOptions(true, true, shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            } else {
                shareDialog.show(shareEntity, localShareEntity, getIWebview().getIView().getDrawingCache());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopScreenShotListen() {
        if (isCommentShown && imageHelper != null) {
            imageHelper.stopListen();
            isCommentShown = false;
        }
    }


    public void onEvent(LoginEvent event) {
        LogUtil.e("onEvent", "收到LoginEvent");
        if (webContainer != null) {
            resetPagingState();

            clearState();

            reloadPage();

        }
        // Set even when the container is already gone, so the refresh still happens on the next
        // resume.
        isLoading2 = true;
    }

    public void onEvent(WebviewLoginEvent event) {
        // Only the failure case is answered here, with status 0. A successful login arrives as
        // LoginEvent and reloads the page.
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
        // cacheKey must be set before tagged events arrive, since equals is called on it. Events
        // carrying another page's tag are ignored.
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
            // The callback status is 1 for success and 0 for failure. The page is reloaded after a
            // bind so it sees the new account data.
            jsbridge.JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
            reloadPage();
        } else {
            jsonObject.put("error", "绑定手机失败");

            jsbridge.JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), event.getFunctionName());


            LogUtil.e("QfH5_JumpBindMobileEvent", "bind fail");
        }
    }

    /**
     * Always returns true, so the WebView never loads the URL itself.
     */
    private boolean afterShouldOverrideUrlLoading(String url) {
        LogUtil.e("bbbbb", url + "");
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call.
        if (url.startsWith("tel:")) {//电话协议
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
        } else if (url.startsWith(this.getString(R.string.app_name_pinyin))) {
            ChannelJumpUtils.openUrl(mContext, url, false);
        } else if (url.startsWith("http") || url.startsWith("https")) {

            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url + "");
            // NEW_TASK is added because the start goes through mContext, which may not be an
            // Activity.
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

        if (!cacheKey.equals(event.getEventTag())) return;
        // This exact result string is handled as a cancelled scan and answered with status 2. Any
        // other result is returned as content with status 1.
        if (!event.getResult().equals("qianfan##1024")) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", event.getResult());
            jsbridge.JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
        } else {
            // 取消扫一扫
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error", "取消了扫一扫");
            jsbridge.JsCallbackHelper.callback(getIWebview(), 2, jsonObject.toString(), event.getFunctionName());
        }
    }


    public void onEvent(ReplyThreadEvent event) {
        // 没有登录，点击回复，跳转登陆页面
        if (!event.getTag().equals(cacheKey)) return;
        if (UserManager.getInstance().isLogin()) {
            // false marks a reply to the thread, so the success event renders it with pid "0".
            enableShare = false;

            if (pageCount == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checks run in order: page loaded, publish permission of type 3, then the face-auth
            // limit. The first one that fails ends the request.
            if (!PublishPermissionUtil.canPublish(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            loadReplyConfig("0", "回复 ", getReplyPrefix(), pageIndex3 + "", null, 1, null);
        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }


    public void onEvent(QfH5_AddressEvent event) {
        if (!cacheKey.equals(event.getTag())) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", event.getId());

        jsbridge.JsCallbackHelper.callback(getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
    }

    public void onEvent(QfH5_SetTitleEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
    }

    public void onEvent(JsCallbackEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // Marks that the page's JS has called back at least once before the named callback is run.
        hasJsCallback = true;
        runJsCallback(event.getJsCallbackName() + "");
    }

    public void onEvent(FirstPageEvent event) {
        loadFirstPage();
    }


    public void onEvent(FollowUserEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        int follow = 1;
        // A state of 1 means the user is already followed, so this request unfollows (sends 0).
        if (event.getFollowState() == 1) {
            // 取消关注用户
            follow = 0;
        }
        // hasImage blocks repeat follow requests. It is set before the request is sent, and while
        // it is true later follow events are dropped.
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
        // pageIndex3 is passed as the follow target.
        ApiManager.getInstance().create(CashApi.class).followUser(pageIndex3 + "", follow).c(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 calls back into the page and shows a toast. The follow-task report
                // (type 2) is sent only for a follow, not for an unfollow.
                if (data.getRet() == 0) {

                    jsbridge.JsCallbackHelper.evaluate(getWebInterface(SystemPostActivity.this), event.getCallbackName() + "(" + followType + ");");

                    if (followType == 1) {
                        Toast.makeText(SystemPostActivity.this, "关注用户成功", Toast.LENGTH_SHORT).show();
                        UserTaskUtil.INSTANCE.report(getDialogContext(SystemPostActivity.this), 2);
                    } else {
                        Toast.makeText(SystemPostActivity.this, "取消关注用户成功", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFail(retrofit2.b_2<BaseEntity<String>> call, Throwable t, int code) {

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

                            setHasMoreReplies(SystemPostActivity.this, false);

                            // Checking isFinishing keeps the dialog from being dismissed after the
                            // activity has started to close.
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
            // Reply success is matched on threadId, not on cacheKey like the other page events.
            if (!event.getTag().equals(threadId)) return;
            UserTaskUtil.INSTANCE.report(mContext, 4);
            // "0" is sent when the reply is to the thread itself. ReplyThreadEvent clears
            // enableShare, while ReplyFloorEvent sets it and stores replyPid, so a floor reply is
            // rendered under that floor.
            String showPid = "0";
            if (enableShare) {
                showPid = replyPid;
            }
            commentText = event.getReplyContent() + "";
            // Matches expression tags made of digits only, for example [s:222]. Anything else
            // stays as plain text.
            String regStr = "\\[s:[0-9]+\\]";
            Pattern pattern = Pattern.compile(regStr);
            Matcher matcher = pattern.matcher(commentText);
            // 取到[s:222]
            while (matcher.find()) {
                String key = matcher.group();
                List<ExpressionClassification> cons = EveryExpressionSqlSingleton.getInstance().getClassifications();
                for (ExpressionClassification popExpression : cons) {
                    for (EveryExpression expression : popExpression.allExpression) {
                        if (expression.getName().equals(key)) {
                            Bitmap bitmap;
                            if (expression.getLocalSmilePath().startsWith(EveryExpressionSqlSingleton.LOCAL_SMILE_DIR)) {
                                bitmap = BitmapFactory.decodeFile(expression.getLocalSmilePath());
                            } else {
                                bitmap = assetutil.AssetBitmapUtil.decodeAsset(mContext, expression.getLocalSmilePath());
                            }
                            // 转换base64
                            String bitStr = imageutil.Base64Util.bitmapToBase64(bitmap);
                            // Each matched tag becomes an inline PNG data URI at a fixed 24x24
                            // size, so no image file has to be loaded by the page.
                            String replace = "<img src='data:image/png;base64," + bitStr + "' width='24' height='24' />";
                            commentText = commentText.replace(key, replace).replace("\n", "").replace("\r", "");
                        }
                    }
                }
            }

            // Every argument goes through toJsString, so each one arrives in client_comment_user
            // as a JS string, including the pid and the avatar URLs.
            String url = "javascript:client_comment_user(" + toJsString(showPid) + "," + toJsString(UserManager.getInstance().getFaceUrl()) + "," + toJsString(UserManager.getInstance().getUserName()) +
                    "," + toJsString(commentText) + "," + toJsString(event.getReply_username()) + "," + toJsString(event.getReply_avatar()) + "," + toJsString(event.getPid()) + ")";
            LogUtil.e("ForumReplySuccessEvent", "url: " + url);

            if (jsbridge.WebviewKernelUtil.isX5(getIWebview())) {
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
            collectStatus2 = collectStatus2 + 1;
            tv_reply_num.setText(formatReplyCount(String.valueOf(collectStatus2)));
            tv_reply_num.setVisibility(View.VISIBLE);
            adjustCountViews();

            // collectStatus has to be a decimal string. Otherwise parseInt throws, and the outer
            // catch skips the page recount and the delayed red-packet refresh.
            int newReplyCount = Integer.parseInt(collectStatus) + 1;
            collectStatus = newReplyCount + "";
            // filterType2 holds the total page count shown in tvPage. One more reply can add a
            // page.
            filterType2 = calcTotalPages(newReplyCount);
            setPageText(filterType2, currentPage2);
            // 延迟刷新回帖红包任务信息
            MainHandler.getInstance().postDelayed(new Runnable() {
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

    /**
     * Wraps the value as a quoted JSON string so quotes, backslashes and newlines in user text
     * cannot end the JS argument early. Null becomes the literal text "null". U+2028 and U+2029
     * are legal inside JSON strings, but older JavaScript engines treat them as line breaks inside
     * string literals, so they are escaped as well.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public void onEvent(FloorJumpEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        // Users who are not logged in are sent to login, and the jump is not resumed afterwards.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return;
        }
        // threadId and the event ids must be numeric strings. Integer.valueOf throws otherwise,
        // and this handler does not catch it.
        ForumJumpUtil.jumpToReply(mContext, Integer.valueOf(threadId), Integer.valueOf(event.getTargetId()), Integer.valueOf(event.getPid()));
    }


    public void onEvent(PageChangeEvent event) {
        try {
            if (!event.getTag().equals(cacheKey)) return;
            // 设置当前页码
            if (currentPage2 <= filterType2) {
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
            // Any role label containing this marker gets the original-poster suffix in the reply
            // hint.
            if (event.getRoleLabel().contains("楼主")) {
                replyHint = event.getUserName() + "(楼主)";
            }
        }
        loadReplyConfig(event.getPid(), "回复", replyHint, event.getUid(), null, 1, null);
        // Remembered so the matching ForumReplySuccessEvent places the reply under this floor.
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
        // An empty threadId is sent as tid 0 instead of being parsed.
        intent.putExtra("tid", StringUtils.isEmpty(threadId) ? 0 : Integer.valueOf(threadId));
        intent.putExtra("type", 1);
        intent.putExtra("type_header", rewardNum);

        startActivity(intent);
    }

    public void onEvent(QfH5_RefreshEvent event) {
        if (!cacheKey.equals(event.getTag())) return;
        resetPagingState();
        reloadPage();
    }

    public void onEvent(WebviewRefreshEvent event) {
        resetPagingState();
        reloadPage();
    }


    public void onEvent(final QfH5_OpenShareEvent event) {
        if (!event.getTag().equals(cacheKey)) return;
        LogUtil.e("PostActivity", "QfH5_OpenShareEvent===>platform: " + event.getPlatform());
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
                // Replaces the stored shareEntity with one built from fewer fields than the one in
                // showShareDialog.
                shareEntity = new ShareEntity(threadId + "", getTitleText() + "", shareUrl + "", shareDescription + "", imageUrl + "", 0, shareType, extraParams);
                InnerShareUtil.share(mContext, shareEntity);
                break;

            }
            // An unknown platform is reported back to the page only when it registered a share
            // callback through SetShareInfoEvent.
            default:
                if (!StringUtils.isEmpty(shareFunctionName)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("error", "" + "分享平台错误，platforum:0不存在");
                    jsbridge.JsCallbackHelper.callback(getIWebview(), 0, jsonObject.toString(), shareFunctionName);

                }
                break;
        }
    }

    public void onEvent(QfH5_SetShareInfoEvent event) {
        if (!event.getTag().equals(cacheKey)) return;

        // Stored for the share dialog and share platforms. A null value from the page is kept as
        // the text "null".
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
        // Nothing is reported unless the page registered a share callback.
        if (StringUtils.isEmpty(shareFunctionName)) return;
        // After onDestroy webContainer is null, so no delayed callback is posted. The callback
        // itself runs 500 ms later.
        if (webContainer != null) {
            webContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogUtil.e("webviewActivity", "QfH5_ShareSuccessEvent===>type: " + event.getPlatType());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", event.getPlatType());
                        if (isShareReady(SystemPostActivity.this)) {
                            jsbridge.JsCallbackHelper.callback(getWebInterface(SystemPostActivity.this), 1, jsonObject.toString(), getCommentCountText(SystemPostActivity.this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500);

        }


    }


}
