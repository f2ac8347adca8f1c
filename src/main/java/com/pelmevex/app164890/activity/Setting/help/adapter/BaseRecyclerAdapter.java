/*
 * Generic RecyclerView adapter for a single item layout. Subclasses fill a view holder from one
 * item in convertItem and may handle partial updates in bindPayload. The adapter owns the item
 * list and offers add, insert, remove and replace helpers that change the list and then notify the
 * view. It also wires click and long-click on each bound row to one OnItemClickListener. Row
 * positions are reported through the RecyclerView captured on attach, so no callback runs before
 * attach or after detach.
 */
package com.pelmevex.app164890.activity.Setting.help.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    /**
     * When passed to the first constructor this list is held by reference, so outside changes to
     * it reach the adapter without any notify.
     */
    public List<T> items;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;
    public int layoutId;
    /**
     * Stamped whenever a click fires.
     */
    public long lastClickTime = 0;
    public static final int CLICK_INTERVAL_MS = 2000;
    /**
     * -1 means no click has happened yet, so the first click on any row takes the non-repeat path.
     */
    public int lastClickPosition = -1;
    public RecyclerView recyclerView;

    /**
     * 构造器
     *
     * @param context   上下文
     * @param items     适配的数据
     * @param layoutId  自定义布局Id
     */
    public BaseRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * 构造器
     *
     * @param context   上下文
     * @param layoutId  自定义布局Id
     */
    public BaseRecyclerAdapter(Context context,int layoutId) {
        this.context = context;
        this.items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * 获取指定位置的数据
     *
     * @param position 位置
     * @return 该位置的数据，没有数据时为null
     */
    public T getItem(int position) {
        // With a null list this returns null; a position outside the list throws from List.get.
        if (items != null) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 清空的适配数据，用来全部更新
     */
    public void replaceItems(List<T> items) {
        // Elements are copied into the list the adapter already holds instead of keeping the
        // argument, and then every row is refreshed.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 添加的适配数据，常用作下拉加载
     */
    public void addItems(List<T> items) {
        // Appends at the end and refreshes every row, not just the new range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 清空适配的数据，并通知更新
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * 根据指定位置删除适配的数据，并通知更新
     *
     * @param position 删除的位置
     */
    public void removeItem(int position) {
        // Only the removed row is notified. Later rows keep their bind-time position until
        // rebound, while clicks report the current position through getChildAdapterPosition.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 添加一个适配的数据，并通知更新
     *
     * @param item 添加的数据
     */
    public void addItem(T item) {
        // Inserting at size() appends. With 3 items, for example, the new one lands at index 3 and
        // notifyItemInserted(3) is sent.
        items.add(items.size(), item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 指定位置插入一条适配数据，并通知更新
     *
     * @param item     插入的数据
     * @param position 位置
     */
    public void insertItem(T item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so click handlers can turn a row view into its adapter position; it is cleared on
        // detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // A new listener replaces the previous one on each bind. position is the bind-time index
        // and serves only as the throttle key; the listener receives the RecyclerView's current
        // adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前的点击position与之前点击的position是否为同一个
                if (position == lastClickPosition) {
                    //相同的情况下则执行快速点击的处理逻辑，此时要计算当前处理逻辑的时间是否在配置的间隔内
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Repeat clicks on the same row fire only when more than CLICK_INTERVAL_MS has
                    // passed since the last fired click, and skipped clicks do not move
                    // lastClickTime. For example, row 3 clicked at 0, 1500 and 2100 ms fires at 0
                    // and 2100. A click on another row fires at once and makes that row the
                    // throttled one.
                    if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
                        //当前处理逻辑的时间已经超过最近一次响应执行的时间的设计好的时间间隔，则执行本次点击
                        lastClickTime = currentTime;
                        // No callback runs without a listener or while detached, though the click
                        // time has already been recorded.
                        if (itemClickListener != null && v != null && recyclerView != null) {
                            int pos = recyclerView.getChildAdapterPosition(v);
                            itemClickListener.onItemClick(recyclerView, v, pos);
                        }
                    }
                } else {
                    //不是快速点击的情况仍然触发普通的点击事件
                    if (itemClickListener != null && v != null && recyclerView != null) {
                        int pos = recyclerView.getChildAdapterPosition(v);
                        itemClickListener.onItemClick(recyclerView, v, pos);
                    }
                    //设置为当前的点击的position
                    lastClickPosition = position;
                    lastClickTime = Calendar.getInstance().getTimeInMillis();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null && view != null && recyclerView != null) {
                    int pos = recyclerView.getChildAdapterPosition(view);
                    itemClickListener.onItemLongClick(recyclerView, view, pos);
                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
        });

        // Click wiring happens before convertItem, so a subclass can still replace these listeners
        // on holder.itemView.
        convertItem(holder, items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a Bundle or the cast throws ClassCastException.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            // 只需获取[0]来获取你想更新UI界面的代表参数；根据多个参数，进行对每个View元素进行局部刷新
            Bundle bundle = (Bundle) payloads.get(0);
            // bindPayload does nothing unless overridden, so a payload update leaves the row
            // unchanged in a subclass that only implements convertItem.
            bindPayload(holder, items.get(position), position, bundle);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses layoutId whatever the viewType. attachToRoot is false because
        // RecyclerView adds the view itself, while the parent still supplies layout params.
        return BaseViewHolder.create(inflater.inflate(layoutId, parent, false), context);
    }

    /**
     * 数据的绑定显示
     *
     * @param holder   BaseViewHolder
     * @param item     绑定的数据
     * @param position 位置
     */
    public abstract void convertItem(BaseViewHolder holder, T item, int position);

    /**
     * 数据绑定差分更新
     *
     * @param holder   BaseViewHolder
     * @param item     绑定的数据
     * @param position 位置
     * @param bundle   Bundle
     */
    public void bindPayload(BaseViewHolder holder, T item, int position, Bundle bundle) {

    }


    /**
     * 设置item的点击事件
     *
     * @param itemClickListener OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 单击处理事件
         *
         * @param recyclerView RecyclerView
         * @param view         被点击的item视图
         * @param position     recyclerview的指定位置
         */
        void onItemClick(RecyclerView recyclerView, View view, int position);

        /**
         * 长按处理事件
         *
         * @param recyclerView RecyclerView
         * @param view         被长按的item视图
         * @param position     recyclerview的指定位置
         */
        void onItemLongClick(RecyclerView recyclerView, View view, int position);

    }

}
