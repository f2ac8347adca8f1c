/*
 * Backs a RecyclerView with a list of items and one row layout. Each new holder inflates that
 * layout, and each bind hands the holder and its item to the subclass's convert.
 * PullRefreshRecycleView calls setNewData for page 1 and addData for later pages, so the list held
 * here grows page by page.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout: each row is inflated from layoutResId and filled by
 * {@link #convert}.
 */
public abstract class BaseQuickAdapter<T, K extends BaseView> extends RecyclerView.Adapter<K> {

    public Context mContext;
    private final int layoutResId;
    private List<T> data;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so data is never null and getItemCount is 0 before any
        // page arrives.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(@NonNull K holder, T item);

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the rows.
     */
    public void setNewData(List<T> newData) {
        // The caller's list itself is kept, so later addData calls append into that same list.
        this.data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    /**
     * Appends rows at the end.
     */
    public void addData(List<T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        // The first new row's position is the old size: 10 rows plus 5 new ones notifies positions
        // 10 to 14.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext stays null until the first row is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return (K) new BaseView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
