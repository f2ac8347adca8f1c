/*
 * Copies the given records into its own list and shows each one by name in a plain text view made
 * in code.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import novel.NovelRecord;

/** The read novels, one name a cell. */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<NovelRecord> data = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<NovelRecord> records) {
        data.clear();
        // The records are copied, so the caller may change its list afterwards without affecting
        // the rows until the next setData.
        data.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is a bare TextView, which bind casts back to.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
