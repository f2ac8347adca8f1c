/*
 * Adapts one reply entity into exactly one module row. The row shows the comment text, then at
 * most three of its nested replies. A footer with the total count appears when the parsed reply
 * count is above three.
 */
package com.pelmevex.app164890.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * One comment of a video page as a module row: the comment text, up to three inline replies, and
 * the total reply count when there are more.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {

    /**
     * Caps both how many nested replies are drawn and the count above which the total-replies
     * footer appears.
     */
    private static final int MAX_INLINE_REPLIES = 3;

    private final Context context;
    private final PaiReplyEntity replyEntity;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity) {
        this.context = context;
        this.replyEntity = replyEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getEntity() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row: the module stands for a single comment.
        return 1;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The whole row is built in code as a vertical stack, so no layout resource is inflated.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 12dp in pixels; at density 2 the padding is 24px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        LinearLayout root = holder.root;
        // The holder can be rebound, so old lines are removed first or they would pile up.
        root.removeAllViews();
        root.addView(newText(replyEntity.getContent(), "#333333", 15));
        List<PaiReplyEntity> items = replyEntity.getItems();
        if (items != null) {
            // With five nested replies only indexes 0 to 2 are shown.
            for (int i = 0; i < items.size() && i < MAX_INLINE_REPLIES; i++) {
                root.addView(newText(items.get(i).getContent(), "#666666", 13));
            }
            // A reply_num of "12" gives a footer reading 共12条回复; "2", an empty string or a
            // non-number gives no footer.
            int replyNum = parseCount(replyEntity.getReply_num());
            if (replyNum > MAX_INLINE_REPLIES) {
                root.addView(newText("共" + replyNum + "条回复", "#507DAF", 13));
            }
        }
    }

    private TextView newText(String text, String color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    /**
     * Returns 0 for any unparseable text; Integer.parseInt also throws NumberFormatException for
     * null, so null gives 0 as well.
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout root;

        CommentViewHolder(LinearLayout root) {
            super(root);
            this.root = root;
        }
    }
}
