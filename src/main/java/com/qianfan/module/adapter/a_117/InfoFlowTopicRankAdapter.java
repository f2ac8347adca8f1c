/*
 * Renders one topic entity as a single vlayout row that shows "#name#" and a formatted join count.
 * The row can have a divider, set through withLine before it is bound. Tapping the row opens
 * PaiTagActivity for the topic. InfoFlowNewOrSearchTopicAdapter reuses this binding and then
 * overwrites the texts.
 */
package com.qianfan.module.adapter.a_117;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.PaiTagActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * A ranked topic: its name and how many pais it holds; a tap opens the topic.
 */
public class InfoFlowTopicRankAdapter extends QfModuleAdapter<InfoFlowTopicEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final InfoFlowTopicEntity entity;
    /**
     * Defaults to 0, so the divider stays hidden unless withLine(1) is called.
     */
    private int line;

    public InfoFlowTopicRankAdapter(Context context, InfoFlowTopicEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    /** 1 draws a divider under the row. */
    public InfoFlowTopicRankAdapter withLine(int line) {
        // Returns this so it can be chained onto the constructor, e.g. new
        // InfoFlowTopicRankAdapter(ctx, topic).withLine(1).
        this.line = line;
        return this;
    }

    @Override
    public InfoFlowTopicEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Subclasses return their own type here while reusing this layout and binding.
        return 117;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_name)).setText("#" + entity.name + "#");
        ((TextView) row.findViewById(R.id.tv_num)).setText(context.getString(R.string.topic_join_num, entity.join_num));
        // Only the value 1 shows the divider. GONE also removes the line's space, so rows without
        // a divider are shorter.
        row.findViewById(R.id.v_line).setVisibility(line == 1 ? View.VISIBLE : View.GONE);
        // The tag_id extra is the topic id as a String, and the listener is replaced on every
        // bind.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PaiTagActivity.class).putExtra("tag_id", "" + entity.id)));
    }
}
