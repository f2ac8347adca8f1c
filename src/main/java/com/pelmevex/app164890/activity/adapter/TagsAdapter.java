/*
 * Copies the tags into its own list and shows each as a text label built in code, with its sizes
 * turned from dp into pixels by the screen density. The label's default colors are captured when
 * its holder is made, so bind can restore them for tags that have no color.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/**
 * The character tags of a dating profile, each a label in the text color and background the page
 * assigned to it.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.Holder> {

    private final Context context;
    private final List<TagsData> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsData> list) {
        tags.clear();
        // A null list leaves the strip empty.
        if (list != null) {
            tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(13);
        // Padding of 10 dp by 4 dp is turned into pixels by truncation: at density 2.75, 10 dp
        // becomes 27 px and 4 dp becomes 11 px.
        label.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 0 on the left, 10 dp on the right and 5 dp top and bottom, which spaces the
        // tags in a row.
        params.setMargins(0, (int) (5 * density), (int) (10 * density), (int) (5 * density));
        label.setLayoutParams(params);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TagsData tag = tags.get(position);
        holder.label.setText(tag.getName());
        // Text color and background are resource ids where 0 means none. Both branches set a
        // value, so a recycled label drops the previous tag's style.
        if (tag.getTextColor() != 0) {
            holder.label.setTextColor(ContextCompat.getColor(context, tag.getTextColor()));
        } else {
            holder.label.setTextColor(holder.defaultTextColors);
        }
        if (tag.getBackground() != 0) {
            holder.label.setBackgroundResource(tag.getBackground());
        } else {
            holder.label.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;
        final ColorStateList defaultTextColors;

        Holder(TextView itemView) {
            super(itemView);
            this.label = itemView;
            // Read here, before any bind has changed the color, so it holds the TextView's
            // default.
            this.defaultTextColors = itemView.getTextColors();
        }
    }
}
