/*
 * Shows suggested names as rounded chips in a RecyclerView. Each chip is built in code, and every
 * bind rewires its click to pass that position's name to onNameClick. setNameList replaces the
 * whole list and redraws it.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Suggested dating nicknames shown as chips; tapping one hands the name to the page.
 */
public class EditDatingNameAdapter extends RecyclerView.Adapter<EditDatingNameAdapter.Holder> {

    private final Context context;
    private final Function1<String, Unit> onNameClick;
    /**
     * The adapter keeps its own copy of the names. A null list passed to setNameList leaves it
     * empty.
     */
    private final List<String> names = new ArrayList<>();

    public EditDatingNameAdapter(Context context, Function1<String, Unit> onNameClick) {
        this.context = context;
        this.onNameClick = onNameClick;
    }

    public void setNameList(List<String> list) {
        names.clear();
        if (list != null) {
            names.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All sizes are given in dp and scaled here. For example, at density 3.0 the padding is 36
        // by 18 px, the corner radius 48 px and each margin 15 px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView chip = new TextView(context);
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.DKGRAY);
        chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        // Each chip gets its own drawable, so chips never share background state.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        background.setColor(0xFFF2F2F2);
        chip.setBackground(background);
        // Wrap-content sizing lets each chip fit its name. The 5 dp margin on every side puts
        // neighbouring chips 10 dp apart.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
        chip.setLayoutParams(params);
        return new Holder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final String name = names.get(position);
        holder.name.setText(name);
        // The listener is rebound on each bind, so a recycled chip reports its current name rather
        // than an earlier one.
        holder.name.setOnClickListener(v -> onNameClick.invoke(name));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView itemView) {
            super(itemView);
            // The chip itself is the holder's only view.
            this.name = itemView;
        }
    }
}
