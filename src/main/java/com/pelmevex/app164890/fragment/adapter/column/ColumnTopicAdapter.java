/*
 * Keeps each feed item's data as a fastjson JSONObject and shows them as tiles, with one footer
 * row at position items.size(), so an empty list still has a count of 1. setData clears and then
 * appends through addData, and both redraw the whole list. The footer's text follows footerState:
 * 1103 and 1105 each pick their own string, anything else, including the initial 1104, the third.
 */
package com.pelmevex.app164890.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic column's pais as two-column tiles (author and text), then a full-width footer showing
 * the load state (1103 loading, 1105 no more).
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<JSONObject> items = new ArrayList<>();
    private int footerState = 1104;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        addData(data);
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        if (data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                // The cast requires every feed item's data to be a JSONObject; any other type
                // throws ClassCastException.
                items.add((JSONObject) item.getData());
            }
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // items.size() is the footer's position, so only the footer is redrawn.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 1 ? R.layout.item_footer_text : R.layout.item_column_topic, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is set to span both columns; the cast requires a StaggeredGridLayoutManager,
        // and the root of item_footer_text must be a TextView.
        if (position == items.size()) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            ((TextView) holder.itemView).setText(footerState == 1103 ? R.string.topic_footer_loading : footerState == 1105 ? R.string.topic_footer_no_more : R.string.topic_footer_more);
            return;
        }
        // Example: with 4 pais, positions 0 to 3 are tiles and position 4 is the footer.
        JSONObject pai = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(pai.getString("user_name"));
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(pai.getString("content"));
    }
}
