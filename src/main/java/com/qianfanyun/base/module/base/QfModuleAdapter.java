package com.qianfanyun.base.module.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow page: a vlayout sub-adapter that shows one module's data.
 *
 * @param <T>  the module's data
 * @param <VH> its view holder
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /**
     * The data this module shows.
     */
    public abstract T getEntity();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItemViewType(position));
    }

    /**
     * Binds a row given its view type.
     */
    public void onBindViewHolder(VH holder, int position, int type) {
    }
}
