package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import callback.ApiCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The comment box of a video: writes a comment on the video, or a reply to one of its comments,
 * and hands the posted comment to the success listener.
 */
public class VideoCommentView extends BottomSheetDialogFragment {

    /**
     * Posting a comment on a video.
     */
    public interface CommentApi {
        @FormUrlEncoded
        @POST("video/comment")
        Call<BaseEntity<PaiReplyCallBackEntity>> comment(@Field("target_id") int targetId, @Field("reply_id") int replyId,
                                                         @Field("content") String content, @Field("type") int type,
                                                         @Field("anonymous") int anonymous);
    }

    private int replyType;
    private int targetId;
    private int replyId;
    private String replyName;
    private String quoted;
    private int anonymousType;
    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccessListener;
    private ReplyComposer composer;
    private boolean sending;

    /**
     * What is commented on, sent as the comment's type.
     */
    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setOnReplySuccessListener(Function1<PaiReplyCallBackEntity, Unit> listener) {
        this.onReplySuccessListener = listener;
    }

    /**
     * Opens the box for target targetId; replyId above 0 answers that comment, written by
     * replyName. anonymousType follows the board rule: 0 named, 1 anonymous, 2 the user chooses.
     */
    public void showDialog(FragmentManager fragmentManager, int targetId, int replyId, String replyName, String quoted,
                           boolean isOwn, int anonymousType) {
        this.targetId = targetId;
        this.replyId = replyId;
        this.replyName = replyName;
        this.quoted = quoted;
        this.anonymousType = anonymousType;
        show(fragmentManager, "VideoCommentView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        composer = new ReplyComposer(inflater.getContext());
        composer.setTitle(replyName == null || replyName.isEmpty() ? "" : "回复 ", replyName);
        composer.editText.setHint(quoted == null || quoted.isEmpty() ? "说点什么吧" : quoted);
        composer.anonymousBox.setVisibility(anonymousType == 2 ? View.VISIBLE : View.GONE);
        composer.sendButton.setOnClickListener(v -> send());
        return composer;
    }

    private void send() {
        String text = composer.text();
        if (text.isEmpty()) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sending) {
            return;
        }
        sending = true;
        int anonymous = anonymousType == 1 || (anonymousType == 2 && composer.anonymousBox.isChecked()) ? 1 : 0;
        ApiManager.getInstance().create(CommentApi.class).comment(targetId, replyId, text, replyType, anonymous)
                .enqueue(new ApiCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> data) {
                        if (onReplySuccessListener != null) {
                            onReplySuccessListener.invoke(data.getData());
                        }
                        composer.editText.setText("");
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> data, int ret) {
                        if (getContext() != null && data != null && data.getText() != null) {
                            Toast.makeText(getContext(), data.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "评论失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter() {
                        sending = false;
                    }
                });
    }
}
