/*
 * Lists pushed entities by title in a RecyclerView, one plain TextView per row. A tap passes that
 * row's direct value to ChannelJumpUtils.jump with the adapter's context. setData swaps in a copy
 * of the given list and redraws all rows. ItemDivider is a separate decoration that the owning
 * list must add itself to get spacing between rows.
 */
package com.pelmevex.app164890.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

/** The further articles of a service account's push, one a line; a tap opens the article. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A 1dp gap between the lines. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        private final int height;

        public ItemDivider(Context context) {
            // density is pixels per dp, and the cast truncates it: 1 px on a 1.0 screen, 2 px on
            // 2.0, and still 2 px on 2.75.
            height = (int) context.getResources().getDisplayMetrics().density;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the top edge is offset, so every row, the first included, gets the gap above it
            // and none below.
            outRect.top = height;
        }
    }

    private final Context context;
    private final List<ServicePushMixedEntity> data = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushMixedEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServicePushMixedEntity entity = data.get(position);
        ((TextView) holder.itemView).setText(entity.getTitle());
        // A fresh listener is set on each bind, so a recycled holder always jumps with the entity
        // now bound at its position.
        holder.itemView.setOnClickListener(v -> ChannelJumpUtils.jump(context, entity.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
