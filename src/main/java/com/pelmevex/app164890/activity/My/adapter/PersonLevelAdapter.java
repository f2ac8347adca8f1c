/*
 * Shows one text row per badge group: white text, with the background colour parsed from the
 * group's own colour string. The adapter keeps its own list, which the constructor and setData
 * both fill, so a later change to the caller's list does not change what is shown until setData is
 * called again.
 */
package com.pelmevex.app164890.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A user's authentication badges: each group's text on its colour. */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * This list is owned by the adapter and is cleared and refilled on each setData, never swapped
     * for the caller's list.
     */
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        setData(groups);
    }

    public void setData(List<UserTagEntity.GroupsBean> groups) {
        this.groups.clear();
        // A null list counts as empty: the adapter shows no rows and still notifies.
        if (groups != null) {
            this.groups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        text.setPadding(12, 4, 12, 4);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserTagEntity.GroupsBean group = groups.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(group.getText());
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so each
        // group's colour must be in a form such as "#RRGGBB".
        text.setBackgroundColor(Color.parseColor(group.getBgcolor()));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
