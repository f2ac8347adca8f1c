/*
 * Gives a RecyclerView one ImageView per entry in the likers list it was constructed with; the
 * list is held by reference, so changes the caller makes appear once it notifies the adapter.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

/** The users who liked a profile, one tile each. */
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.context = context;
        this.likers = likers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ImageView has no layout params of its own, so its size comes from the layout
        // manager's defaults.
        return new RecyclerView.ViewHolder(new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return likers.size();
    }
}
