/*
 * Adapter base that inflates one fixed layout per row into a BaseViewHolder and adds an optional
 * whole-row click listener and single-row removal on top of the qfui BaseQuickAdapter.
 */
package com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

/**
 * A one-layout list adapter whose rows are {@link BaseViewHolder}s.
 */
public abstract class BaseQuickAdapter<T> extends com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Kept here because onCreateViewHolder inflates it itself rather than leaving that to the
     * parent class.
     */
    private final int layoutResId;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }
    /** Gets a tapped row's view and position. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (itemClickListener != null) {
            // The listener is attached at bind time, so one set after rows are bound only reaches
            // them when they rebind; the position is read at tap time, so it reflects removals
            // since then and can be RecyclerView.NO_POSITION.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    /** Takes out the row at position. */
    public void remove(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }
}
