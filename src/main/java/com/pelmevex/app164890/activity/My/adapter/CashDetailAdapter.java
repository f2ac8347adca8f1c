/*
 * Keeps cash-detail records in its own list and shows each as a text row, followed by exactly one
 * footer row. The footer shows the load-more prompt when footerState is 4 and the end-of-list text
 * for any other value. setData replaces the records, addData appends to them, and both, like
 * setFooterState, redraw the whole list.
 */
package com.pelmevex.app164890.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash-out records: a row each (description, time, amount), then a footer with the paging
 * state (CashDetailActivity's Type_No_More 2 or Type_Load_More 4).
 */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> items = new ArrayList<>();
    /**
     * Starts at 0, so the footer shows the end-of-list text until a state is set.
     */
    private int footerState;

    public CashDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        items.clear();
        addData(list);
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer; with no records the count is 1 and position 0 is the
        // footer.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // Without these params the row would not stretch to the list's width.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(40, 30, 40, 30);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        // The position just past the last record is the footer.
        if (position == items.size()) {
            row.setText(footerState == 4 ? "上拉加载更多" : "已经到底了");
            return;
        }
        GiftCashDetailEntity.DataEntity.CashDetailData item = items.get(position);
        // The first line is the title and amount separated by two spaces; the second line is the
        // time.
        row.setText(item.getTitle() + "  " + item.getNum() + "\n" + item.getTime());
    }
}
