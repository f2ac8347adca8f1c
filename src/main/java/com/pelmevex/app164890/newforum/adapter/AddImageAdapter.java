/*
 * Shows a block's attaches as square cells, each a quarter of the screen width, loaded by URL. As
 * the drag callback's adapter, it swaps entries in the list it holds when an item moves. Swipe and
 * drag start and finish do nothing.
 */
package com.pelmevex.app164890.newforum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

import imageloader.ImageLoader;

/**
 * A block's pictures in a grid; dragging one reorders the block's attaches.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    private final Context context;
    /**
     * This is the caller's list object, so drag swaps change that list directly. updateData
     * replaces it.
     */
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity item) {
        this.context = context;
        this.attaches = attaches;
    }

    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // Integer division: a 1080-pixel-wide screen gives 270-pixel cells.
        int side = context.getResources().getDisplayMetrics().widthPixels / 4;
        image.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.INSTANCE.loadImage((ImageView) holder.itemView, attaches.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return attaches.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source) {
        // Swaps the two entries and animates the move. For example, from 0 to 1 exchanges the
        // first two pictures.
        Collections.swap(attaches, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int fromPosition) {
    }

    @Override
    public void onStartDrag(int posFrom, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int posFrom, RecyclerView.ViewHolder viewHolder) {
    }
}
