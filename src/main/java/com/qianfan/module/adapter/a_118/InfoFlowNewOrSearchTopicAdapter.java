/*
 * Shows a newest or searched topic in the parent's row layout, divider and click behaviour. After
 * the parent's bind, it replaces the "#name#" text with the bare name and the count with a
 * followed label.
 */
package com.qianfan.module.adapter.a_118;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

/**
 * A newest or searched topic: drawn as a ranked one, with its plain name and whether the viewer follows it.
 */
public class InfoFlowNewOrSearchTopicAdapter extends InfoFlowTopicRankAdapter {

    public InfoFlowNewOrSearchTopicAdapter(Context context, InfoFlowTopicEntity entity, int style) {
        super(context, entity);
    }

    @Override
    public int getItemViewType(int position) {
        return 118;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        // Calling super first keeps its click listener and divider; the two texts it set are then
        // overwritten.
        super.onBindViewHolder(holder, position, type);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(getEntity().name);
        ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(getEntity().is_follow == 1 ? holder.itemView.getContext().getString(R.string.topic_followed) : "");
    }
}
