/*
 * Feeds a RecyclerView from its own list of keyword-reply entities. setData replaces the whole
 * list and redraws every row; each row is a bare TextView built in code. A row's click hands that
 * row's keyword to the single registered listener, if there is one. Because the listener is read
 * when the tap happens, it may be set before or after rows are bound.
 */
package com.pelmevex.app164890.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** A service account's reply keywords, one a line; a tap hands the keyword on. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told the keyword tapped. */
    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword);
    }

    private final Context context;
    private final List<KeyWordReplyEntity> data = new ArrayList<>();
    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items instead of keeping the caller's list, so later edits to that list show only
     * after setData runs again; a null list throws in addAll.
     */
    public void setData(List<KeyWordReplyEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The TextView gets no layout params or styling; the anonymous subclass is needed because
        // RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String keyword = data.get(position).getKeyword();
        ((TextView) holder.itemView).setText(keyword);
        // The keyword is captured at bind time, but listener is read at tap time, so with no
        // listener set a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeywordClick(keyword);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
