/*
 * Shows a post's comments in a bottom sheet fragment. Above the list is a title with a locally
 * kept comment count, and below it a line that opens a reply box. showReply stores the post's
 * values and shows the sheet. onCreateView builds the views and calls load. That fetches the
 * comments and rebuilds the list. After a reply posts, the count goes up by one, the listener
 * hears of it and the list is fetched again.
 */
package com.pelmevex.app164890.wedgit.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A post's comments in a bottom sheet: the count, each comment, and a line that opens the reply
 * box; a posted reply is added to the list.
 */
public class VideoCommentListView extends BottomSheetDialogFragment {

    /** Told of each reply posted from the list. */
    public interface OnReplyListener {
        /**
         * Receives the entity returned for the posted reply, before the list is reloaded.
         */
        void onReply(PaiReplyCallBackEntity replyEntity);
    }

    /** A post's comments, newest first. */
    public interface CommentListApi {
        /**
         * The path is relative to whatever base URL ApiManager's Retrofit instance uses.
         */
        @GET("side/comments")
        Call<BaseEntity<List<PaiReplyEntity>>> getComments(@Query("target_id") int targetId);
    }

    /**
     * Optional; a null listener is skipped after a reply.
     */
    private OnReplyListener onReplyListener;
    private int targetId;
    /**
     * The shown count starts from the caller's value and rises by one per reply posted here; it is
     * never reset from the server.
     */
    private int replyNum;
    private String content;
    private int anonymousType;
    private String replyName;
    /**
     * Created in onCreateView, so load must not run before that.
     */
    private TextView titleView;
    private LinearLayout listView;

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void showReply(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int sourceType,
                          String content, int anonymousType, String replyName, CommonUserEntity author) {
        // The fields must be set before show, as onCreateView and load read them.
        this.targetId = targetId;
        this.replyNum = replyNum;
        this.content = content;
        this.anonymousType = anonymousType;
        this.replyName = replyName;
        show(fragmentManager, "VideoCommentListView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        TextView say = new TextView(inflater.getContext());
        say.setText("说点什么吧");
        // Each tap creates a new reply box.
        say.setOnClickListener(v -> {
            VideoCommentView box = new VideoCommentView();
            box.setOnReplySuccessListener(reply -> {
                // Incremented before load so the title already shows the new count.
                replyNum++;
                if (onReplyListener != null) {
                    onReplyListener.onReply(reply);
                }
                load();
                // The callback must return a value; null is what this lambda returns.
                return null;
            });
            // Uses the parent fragment manager so the reply box is shown alongside this sheet, not
            // inside it.
            box.showDialog(getParentFragmentManager(), targetId, 0, replyName, content, false, anonymousType);
        });
        root.addView(titleView);
        root.addView(listView);
        root.addView(say);
        load();
        return root;
    }

    private void load() {
        // The title is updated at once, before the request, from the local count.
        titleView.setText(replyNum + "条评论");
        ApiManager.getInstance().create(CommentListApi.class).getComments(targetId).enqueue(new ApiCallback<BaseEntity<List<PaiReplyEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiReplyEntity>> data) {
                // The sheet may be closed before the reply arrives; without a context, building
                // rows would fail.
                if (getContext() == null) {
                    return;
                }
                // The list is rebuilt each time, so a reload after a reply does not duplicate
                // rows.
                listView.removeAllViews();
                for (PaiReplyEntity reply : data.getData()) {
                    TextView row = new TextView(getContext());
                    row.setText(reply.getContent());
                    listView.addView(row);
                }
            }

            // Non-success codes, failures and completion do nothing, so the previous list stays on
            // screen.
            @Override
            public void onOtherRet(BaseEntity<List<PaiReplyEntity>> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiReplyEntity>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
