package com.pelmevex.app164890.activity.Forum;

import uploadevent.UploadFailedEvent;
import uploadevent.UploadFinishedEvent;
import uploadevent.UploadProgressEvent;
import uploadevent.UploadTaskChangedEvent;
import taskprogress.TaskProgressCancelEvent;
import taskprogress.TaskProgressManager;
import taskprogress.TaskProgressRefreshEvent;
import jscallback.JsCallbackHelper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.wedgit.PostBottomRedPacket;
import com.pelmevex.app164890.wedgit.dialog.BottomDialog;
import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.base.BaseActivity;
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
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.WebviewUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import share.ShareDialog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.PayHelper;
import forumevent.PageModeEvent;
import forumevent.RedPacketEvent;

import webviewevent.CloseEvent;

import rewardevent.PreloadRewardEvent;
import rewardevent.TaskRewardEvent;

import imageevent.SaveImageEvent;
import replyevent.ReplyRequestEvent;
import account.UserManager;

public class SystemPostActivity extends BaseActivity {

    public ImageView coverImage;
    public FrameLayout webContainer;
    public int collectStatus2;
    public String threadId = null;
    public int currentPage = 0;
    public int pageMode = 2;
    public int filterType = 0;
    public String cacheKey;
    public String postId;
    public String hostName;
    public String shareWordCallbackName;
    public String forumName;
    public String forumId;
    public ShareDialog shareDialog;
    public BottomDialog bottomDialog;
    public int displayMode;
    public int postType;
    public int sortType;
    public float density;
    public int loadCount;
    public String authorName;
    public PayHelper payHelper;
    public WebChromeClient.CustomViewCallback customViewCallback; // 视频全屏参数
    public View fullVideoContainer; // 视频容器
    public boolean hasLoaded = false;
    public int pageIndex3 = 0;
    public boolean hasPreload = false; // 激励视频是否已预加载
    public String inspireCallbackName; //激励视频回调名
    public WapAppInterface wapInterface;

    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;


    /**
     * 事件处理
     */

    public void onEvent(QfH5_ShareFailedEvent event) {
        if (StringUtils.isEmpty(postId)) {
            return;
        }
        if (null != webContainer) {
            // The callback runs 500 ms after the event, so the activity may be gone by then. That
            // is why isActive is checked inside the runnable.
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
        // Only type 2 affects this screen. hideMenu 1 hides share and collect, and any other value
        // shows them.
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
        // Type 1 opens the main tab in a new task before this screen closes. All other types just
        // finish.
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
        // Only state 1 is handled. Event type 1 is success and type 2 is failure. Other event
        // types are ignored.
        if (event.getState() != 1) {
            return;
        }
        // 成功
        if (event.getEventType() == 1) {
            if (event.getRewardType() == 4) { // 调用js
                try {
                    String content = "";
                    // Content defaults to an empty string when the reward entity has none.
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
                // Reward type 3 only stores state for the matching PayResultEvent. loadCount holds
                // the order id to match, density holds the gold amount and authorName the display
                // name.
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

        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject;

            if (event.object != null) {
                // The payload object is converted through fastjson and cast to JSONObject. If it
                // does not convert to an object, the ClassCastException is caught and no callback
                // is sent. The result is wrapped in a one-element array, and event.open doubles as
                // the callback status.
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
        // This event has no tag. Every instance rebinds the progress view to its own threadId.
        TaskProgressManager.getInstance().bind(circle_task_progress, threadId);
    }

    public void onEvent(final PayResultEvent event) {
        // cacheKey must be set before tagged events arrive. With cacheKey.equals(tag), a null tag
        // is simply ignored.
        if (!cacheKey.equals(event.getTag())) {
            return;
        }
        // Result code 9000 with an order id equal to the stored loadCount is the reward payment
        // from TaskRewardEvent type 3. For example, with loadCount 1024, orderId 1024 calls
        // client_reward_success and returns. Any other 9000 result takes the generic success path
        // below.
        if (event.getResultCode() == 9000 && loadCount == event.getOrderId()) {
            String url = "javascript:client_reward_success(" + UserManager.getInstance().getUid() + "," + toJsString(UserManager.getInstance().getNickname()) + ","
                    + toJsString(UserManager.getInstance().getAvatarUrl()) + "," + 2 + "," + density + "," + toJsString(authorName) + ")";
            if (null != webContainer) {
                getIWebview().evaluateJavascript(url);
            }
            return;
        }
        if (event.getResultCode() == 9000) {
            // The success callback runs 200 ms later on the main handler. The webview is looked up
            // when the callback runs, not when the event arrives.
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
            // On failure the payment result code itself is passed to the page as the callback
            // status.
            JsCallbackHelper.callback(getIWebview(), event.getResultCode(), obj.toString(), event.getFunctionName());
        }

    }

    /**
     * Encodes the value as a JSON string literal so it can be spliced into a javascript: URL.
     * Quotes and backslashes get escaped, e.g. a nickname of a"b becomes "a\"b". A null value
     * becomes the text "null" in quotes.
     */
    private static String toJsString(Object value) {
        return JSON.toJSONString(String.valueOf(value));
    }

    public void onEvent(PageModeEvent event) {
        if (!event.getTag().equals(cacheKey)) {
            return;
        }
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
        // forumName is the page callback set by PostSideEvent. Until it is set, upload results are
        // not forwarded. Upload events carry no tag, so every instance with a callback name
        // receives them.
        if (TextUtils.isEmpty(forumName)) {
            return;
        }
        String sid = "" + event.getId();
        String uid = "" + UserManager.getInstance().getUid();
        // 数据对接
        JSONObject obj1 = new JSONObject();
        obj1.put("sid", sid);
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
        // forumId holds the callback name set by PostThreadEvent, not a forum id. Without it, post
        // results are dropped.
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
        JsCallbackHelper.callback(getIWebview(), 1, obj1.toString(), forumId);
        LogUtil.e("UploadPublishForumSuccessEvent", "webview帖子发布成功");
    }

    public void onEvent(QfH5_jumpNewWebviewEvent event) {
        LogUtil.e("QfH5_jumpNewWebviewEvent", "收到QfH5_jumpNewWebviewEvent 回调");
        // Concatenation turns a null name into "null", so only an empty name returns here.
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
        if (event.getIsSuccess() == 1) {

            obj.put("order_id", event.getOrderId());
            obj.put("name", event.getDisplayEntity().getGiftName());
            obj.put("num", event.getDisplayEntity().getGiftCount());
            JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物成功");
        } else {
            // On failure the page receives an empty object with status 0.
            JsCallbackHelper.callback(getIWebview(), 0, obj.toString(), event.getJsCallbackName());
            LogUtil.d("赠送礼物失败");
        }
    }

    /**
     * 发送红包（成功或失败）界面刷新
     */
    public void onEvent(RedPacketEvent event) {
        // threadId starts as null and must be set before red packet events arrive. The event id is
        // compared as its decimal string.
        if (event.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST && threadId.equals(Integer.toString(event.getId()))) {
            reloadPage();
        }
    }

    /**
     * 领取红包（成功或失败）界面刷新
     */
    public void onEvent(RedPacketReceiveEvent event) {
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
        // The word and callback name are stored even when the word is empty. An empty word gets
        // status 2 with an error message.
        hostName = event.getWord();
        shareWordCallbackName = event.getJsCallbackName();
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
        JSONObject obj = new JSONObject();
        obj.put("order_id", event.getOrder_id());
        obj.put("package_id", event.getPackage_id());
        JsCallbackHelper.callback(getIWebview(), 1, obj.toString(), event.getFuncationName());
    }

    public void onEvent(final ReplyRequestEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // When the face-auth limit applies, the reply box is not opened and the page gets no
            // callback.
            if (FaceAuthLimitUtil.instance.isLimited(1)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("additionalParams", event.getAdditionalParams());
            map.put("requestUrl", event.getRequestUrl());
            map.put("callbackName", event.getJsCallbackName());
            map.put("jsTag", cacheKey);
            // The map carries cacheKey as jsTag. The reply result handled in CustomForumReplyEvent
            // is accepted only when its tag equals cacheKey.
            loadReplyConfig("", "回复 ", getReplyHint(), "0", event.getReplyId(), 2, map);
        }
    }

    public void onEvent(CustomForumReplyEvent event) {
        if (cacheKey.equals(event.getTag())) {
            // The counter is incremented before formatting, so each reply raises the shown count
            // by one. For example, 5 is shown as 6.
            tv_reply_num.setText(formatReplyCount("" + (++collectStatus2)));
            // The page's callback params must parse as a JSON object. is_anonymous is added before
            // they are passed back.
            JSONObject jsonObject = JSON.parseObject(event.getCallbackParams());
            jsonObject.put("is_anonymous", event.getAnonymous());
            JsCallbackHelper.callbackJson(getIWebview(), jsonObject.toString(), event.getCallbackName());
        }

    }


    public void onEvent(UpdateInsipreTask task) {
        if (cacheKey.equals(task.getTag())) {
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
        // This handler has no tag check. shareDialog must already exist when the event arrives.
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
        // This only acts while a custom fullscreen view is showing. Landscape is requested only
        // when width exceeds height. Square or portrait sizes leave the orientation unchanged.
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
            // Records that a preload was requested, so the reward screen can be told via
            // has_preload.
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
            // The callback name is kept until the video finishes. PreloadRewardEvent uses it to
            // report the result.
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
        // Cleared after each finished video, so the next show does not assume a preload.
        hasPreload = false;
        WebviewUtil.instance.finishReward(getIWebview(), event.getType(), event.getPayload(), inspireCallbackName);
    }


    public void onEvent(TaskProgressCancelEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
        // Resets the shared progress manager, not only this screen's view.
        TaskProgressManager.getInstance().reset();
    }

    public void onEvent(SaveImageEvent event) {
        if (event == null || !cacheKey.equals(event.getTag())) {
            return;
        }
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
}
