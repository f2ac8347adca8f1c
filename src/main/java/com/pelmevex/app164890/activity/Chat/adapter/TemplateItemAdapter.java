/*
 * Shows template settings in a RecyclerView as one plain TextView per entry, each built from that
 * entry's name and value. setData swaps in a copy of the given list and redraws every row. Rows
 * have no click handling.
 */
package com.pelmevex.app164890.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The label/value lines of a service account's template notice. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ServicePushTemplateEntity.Setting> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushTemplateEntity.Setting> list) {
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
        ServicePushTemplateEntity.Setting setting = data.get(position);
        ((TextView) holder.itemView).setText(setting.getName() + "：" + setting.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
