/*
 * A bottom-sheet reply composer: showReplyView stores the target and builds the fixed request
 * fields, onCreateView builds the ReplyComposer from the ReplyConfig, and send posts those fields
 * plus content, anonymity and forward flags to forum/reply. On success the raw response goes to
 * the web page's JavaScript callback, the parsed reply to the ReplyCallback, and a forum event to
 * the event bus, after which the sheet closes. showReplyView is the entry point, since the config,
 * webview and fields it sets are read by the later steps.
 */
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.forum.CustomForumReplyEvent;
import com.qianfanyun.base.entity.event.forum.ForumReplySuccessEvent;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.util.EventBusProxy;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import webview.IWebview;

/**
 * The reply box of a post page, opened from the page or its web content. It shows the configured
 * title and hint, lets the user reply anonymously when the board allows it (and forward the
 * post when a forward entity is given), posts the reply, then hands the result to the web
 * page's callback function and to the ReplyCallback.
 */
public class JsReplyView extends BottomSheetDialogFragment {

    /**
     * Told about a reply that was posted.
     */
    public interface ReplyCallback {
        void onReply(PaiReplyCallBackEntity replyEntity);
    }

    /**
     * Posting a reply to a thread.
     */
    public interface ReplyApi {
        @FormUrlEncoded
        @POST("forum/reply")
        Call<BaseEntity<PaiReplyCallBackEntity>> reply(@FieldMap Map<String, String> fields);
    }

    private ReplyConfig config;
    private IWebview webview;
    private boolean showKeyboard;
    /**
     * Request fields shared by every send from this opening; send copies them, so the per-send
     * keys never land here.
     */
    private final Map<String, String> fields = new HashMap<>();
    private PaiPublishZhuanFaEntity zhuanFaEntity;
    private ReplyCallback replyCallback;
    private ReplyComposer composer;
    /**
     * True while a reply request is in flight, blocking repeat taps until onAfter clears it.
     */
    private boolean sending;

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * Opens the reply box for thread tid of board fid. branchId is the reply being answered ("0"
     * for the thread itself) and uid its author; idType, the post url and the extra params are
     * sent along with the reply.
     */
    public void showReplyView(FragmentManager fragmentManager, ReplyConfig config, IWebview webview, boolean showKeyboard,
                              int placeholderType, int fid, int tid, String branchId, String uid, String idType,
                              String postUrl, Map<String, String> params, boolean isForum, PaiPublishZhuanFaEntity zhuanFaEntity) {
        this.config = config;
        this.webview = webview;
        this.showKeyboard = showKeyboard;
        this.zhuanFaEntity = zhuanFaEntity;
        // Cleared so a reused instance carries nothing from an earlier opening.
        fields.clear();
        if (params != null) {
            fields.putAll(params);
        }
        // The fixed keys go in after the caller's params and so override any params of the same
        // name; e.g. params {"tid":"9"} with tid 123 sends tid "123".
        fields.put("tid", String.valueOf(tid));
        fields.put("reply_id", branchId == null ? "0" : branchId);
        fields.put("fid", String.valueOf(fid));
        fields.put("to_uid", uid == null ? "0" : uid);
        fields.put("id_type", idType == null ? "" : idType);
        fields.put("placeholder_type", String.valueOf(placeholderType));
        fields.put("url", postUrl == null ? "" : postUrl);
        fields.put("is_forum", isForum ? "1" : "0");
        show(fragmentManager, "JsReplyView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        composer = new ReplyComposer(inflater.getContext());
        if (config != null) {
            composer.setTitle(config.page_title_pre, config.page_title_after);
            composer.editText.setHint(config.contentPlaceholder);
            // The anonymous box is offered only when hideUser is 2; send shows how each value
            // decides anonymity.
            composer.anonymousBox.setVisibility(config.hideUser == 2 ? View.VISIBLE : View.GONE);
        }
        composer.forwardBox.setVisibility(zhuanFaEntity != null ? View.VISIBLE : View.GONE);
        composer.sendButton.setOnClickListener(v -> send());
        return composer;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // onCreateView has already set composer by the time onStart runs, so the focus request can
        // use it.
        if (showKeyboard && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            composer.editText.requestFocus();
        }
    }

    private void send() {
        String text = composer.text();
        // The empty check comes before the in-flight check, so an empty box always gets the
        // prompt.
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        // A copy, so content and the anonymous and forward keys stay per send.
        Map<String, String> body = new HashMap<>(fields);
        body.put("content", text);
        // hideUser 1 forces anonymous, 2 leaves it to the checkbox, and any other value or a
        // missing config sends anonymous "0".
        boolean anonymous = config != null && (config.hideUser == 1 || (config.hideUser == 2 && composer.anonymousBox.isChecked()));
        body.put("anonymous", anonymous ? "1" : "0");
        if (zhuanFaEntity != null && composer.forwardBox.isChecked()) {
            body.put("forward", "1");
            body.put("forward_id", String.valueOf(zhuanFaEntity.getId()));
            body.put("forward_type", String.valueOf(zhuanFaEntity.getType()));
        }
        ApiManager.getInstance().create(ReplyApi.class).reply(body).enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
            @Override
            public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                // The page callback gets the whole serialized response, while the ReplyCallback
                // gets only its data part.
                if (config != null && webview != null && config.callBackName != null && !config.callBackName.isEmpty()) {
                    webview.loadJs("javascript:" + config.callBackName + "(" + JSON.toJSONString(data) + ")");
                }
                if (replyCallback != null) {
                    replyCallback.onReply(data.getData());
                }
                postReplied(data.getData(), text, anonymous);
                composer.editText.setText("");
                // dismissAllowingStateLoss lets the sheet close even if the response arrives after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                // getContext is null once the sheet is detached, so a late response shows no
                // toast.
                if (getContext() != null && data != null && data.getText() != null) {
                    Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "回复失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                sending = false;
            }
        });
    }

    /**
     * Tells the post page a forum reply went through: a reply the page asked for (a callbackName
     * and jsTag were passed in the params) as CustomForumReplyEvent, else as ForumReplySuccessEvent
     * tagged with the thread id.
     */
    private void postReplied(PaiReplyCallBackEntity reply, String text, boolean anonymous) {
        // Only replies opened with isForum true produce an event.
        if (!"1".equals(fields.get("is_forum"))) {
            return;
        }
        // Any non-null callbackName value from the caller's params, even an empty one, picks this
        // branch.
        if (fields.get("callbackName") != null) {
            CustomForumReplyEvent event = new CustomForumReplyEvent();
            event.setTag(fields.get("jsTag"));
            event.setCallbackName(fields.get("callbackName"));
            event.setCallbackParams(JSON.toJSONString(reply));
            event.setAnonymous(anonymous ? 1 : 0);
            EventBusProxy.INSTANCE.post(event);
            return;
        }
        ForumReplySuccessEvent event = new ForumReplySuccessEvent();
        event.setTag(fields.get("tid"));
        // pid falls back to "0" when the response has no reply object; e.g. for thread 123 the
        // event is tagged "123".
        event.setPid(reply == null || reply.getReply() == null ? "0" : String.valueOf(reply.getReply().getData().getId()));
        event.setReplyContent(text);
        event.setReply_username(config == null ? "" : config.page_title_after);
        event.setReply_avatar("");
        EventBusProxy.INSTANCE.post(event);
    }
}
