/*
 * Reports zero items, so the list it backs stays empty and onBindViewHolder is never reached.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The custom pai tab's list. It is built from the context alone and is given no rows.
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept so a blank holder view can be built from it.
     */
    public final Context context;

    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // If a holder is ever requested, it wraps a blank View made from the stored context.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
