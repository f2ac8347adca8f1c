/*
 * Binds a list of NewDraftDelegateEntity wrappers to rows built entirely in code: a bold title
 * that falls back to the content, a gray forum name, an optional 60dp cover, and delete and
 * publish actions. Delete removes the draft through DraftManager, then from the list, and animates
 * the row out. Publish parses the draft's stored JSON into PublishForumPageData and passes it,
 * with the draft id, to MyDraftActivity.uploadForum. The list is edited in place, so the caller
 * sees each removal.
 */
package com.pelmevex.app164890.activity.My.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.pelmevex.app164890.activity.My.MyDraftActivity;
import com.pelmevex.app164890.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import draft.DraftManager;

/**
 * The drafts waiting to be published: title (or first text), target forum and cover, with a
 * delete action and a publish action that sends the saved post through the drafts page.
 */
public class NewDraftListAdapter extends RecyclerView.Adapter<NewDraftListAdapter.Holder> {

    private final MyDraftActivity activity;
    /**
     * The caller's list itself; delete removes entries from it.
     */
    private final List<NewDraftDelegateEntity> drafts;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> drafts) {
        this.activity = activity;
        this.drafts = drafts;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts dp to pixels: at density 2.0, 14dp of padding is 28 px and the 60dp cover is
        // 120 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (14 * density);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView forum = new TextView(activity);
        forum.setTextColor(Color.GRAY);
        forum.setTextSize(12);
        texts.addView(title);
        texts.addView(forum);
        // Zero width with weight 1 gives the text column all the width the cover leaves.
        body.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int coverSize = (int) (60 * density);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(coverSize, coverSize);
        // The left margin keeps the cover one padding unit away from the text.
        coverParams.leftMargin = padding;
        body.addView(cover, coverParams);
        row.addView(body);

        LinearLayout actions = new LinearLayout(activity);
        // Pushes delete and publish to the end of the row.
        actions.setGravity(Gravity.END);
        TextView delete = actionView("删除", Color.GRAY, padding);
        TextView publish = actionView("发布", 0xFF007AFF, padding);
        actions.addView(delete);
        actions.addView(publish);
        row.addView(actions);
        return new Holder(row, title, forum, cover, delete, publish);
    }

    private TextView actionView(String text, int color, int padding) {
        TextView action = new TextView(activity);
        action.setText(text);
        action.setTextColor(color);
        // Full padding on the left and half on top: 28 px and 14 px at density 2.0.
        action.setPadding(padding, padding / 2, 0, 0);
        return action;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final NewDraftEntity draft = drafts.get(position).getDraftEntity();
        // A null or empty title shows the draft's content instead.
        holder.title.setText(TextUtils.isEmpty(draft.getTitle()) ? draft.getContent() : draft.getTitle());
        holder.forum.setText(TextUtils.isEmpty(draft.getForum_name()) ? "" : draft.getForum_name());
        // Visibility is set on every bind because holders are reused; a recycled row would
        // otherwise keep a previous draft's cover.
        if (TextUtils.isEmpty(draft.getCover())) {
            holder.cover.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            Glide.with(holder.cover).load(draft.getCover()).centerCrop().into(holder.cover);
        }
        // The click reads the holder's position at tap time, since earlier removals shift indices;
        // NO_POSITION, while layout is pending, is ignored.
        holder.delete.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            // The stored draft is deleted first, then the list entry; notifyItemRemoved must
            // follow the list removal so the count it sees already matches.
            DraftManager.deleteDraft(draft.getId());
            drafts.remove(index);
            notifyItemRemoved(index);
        });
        // The draft's id goes with the parsed data so the activity knows which saved draft is
        // being published.
        holder.publish.setOnClickListener(v ->
                activity.uploadForum(JSON.parseObject(draft.getJson(), PublishForumPageData.class), draft.getId()));
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    /**
     * Holds direct references to the child views made in onCreateViewHolder, so binding needs no
     * view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView forum;
        final ImageView cover;
        final TextView delete;
        final TextView publish;

        Holder(View itemView, TextView title, TextView forum, ImageView cover, TextView delete, TextView publish) {
            super(itemView);
            this.title = title;
            this.forum = forum;
            this.cover = cover;
            this.delete = delete;
            this.publish = publish;
        }
    }
}
