/*
 * Renders a list of pais as ranked rows in one vlayout adapter, one row per entry. Each row shows
 * its 1-based rank, the pai's text, the author's name and the like count. A tap opens
 * PaiDetailActivity for that pai.
 */
package com.qianfan.module.adapter.a_213;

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
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The hot pais, one ranked row each (rank, text, author, likes); a row opens the pai's detail.
 */
public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, RecyclerView.ViewHolder> {
    private final Context context;
    private final List<InfoFlowPaiEntity> pais;

    public InfoFlowPaiHotAdapter3(Context context, List<InfoFlowPaiEntity> pais) {
        this.context = context;
        this.pais = pais;
    }

    @Override
    public List<InfoFlowPaiEntity> getEntity() {
        return pais;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One row per pai, so an empty list shows nothing. The list is read directly and must not
        // be null.
        return pais.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share type 213, so their holders are interchangeable when recycled.
        return 213;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_hot, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        // Rows are read from pais by position, so the list has to stay in step with what was last
        // drawn.
        InfoFlowPaiEntity pai = pais.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.tv_content)).setText(pai.content);
        ((TextView) row.findViewById(R.id.tv_name)).setText(pai.user_name);
        ((TextView) row.findViewById(R.id.tv_like)).setText(String.valueOf(pai.like_num));
        // The listener captures this row's pai and sends its id as a String extra "id". Rebinding
        // a recycled row replaces it.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, PaiDetailActivity.class).putExtra("id", "" + pai.id)));
    }
}
