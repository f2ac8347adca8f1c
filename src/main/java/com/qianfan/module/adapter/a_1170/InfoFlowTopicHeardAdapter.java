/*
 * Renders the single heading row above the topic list. It reuses the topic-row layout, sets only
 * the name text to the topic_heard string and a divider chosen through withLine. The row carries
 * no entity and has no click action.
 */
package com.qianfan.module.adapter.a_1170;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * The topic list's heading row.
 */
public class InfoFlowTopicHeardAdapter extends QfModuleAdapter<Object, RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Only 1 shows the divider. The default 0 hides it.
     */
    private int line;

    public InfoFlowTopicHeardAdapter(Context context) {
        this.context = context;
    }

    /** 1 draws a divider under the row. */
    public InfoFlowTopicHeardAdapter withLine(int line) {
        this.line = line;
        return this;
    }

    @Override
    public Object getEntity() {
        // A heading has no entity, so anything that reads getEntity from this adapter gets null.
        return null;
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
        return 1170;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sharing item_topic_row keeps the heading aligned with the topic rows. Its tv_num keeps
        // whatever text the layout gives it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(R.string.topic_heard);
        // GONE removes the divider's space when line is anything but 1.
        holder.itemView.findViewById(R.id.v_line).setVisibility(line == 1 ? View.VISIBLE : View.GONE);
    }
}
