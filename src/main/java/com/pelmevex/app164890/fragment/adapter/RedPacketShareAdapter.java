/*
 * Lays out one list as header, records, footer: position 0 is the header, positions 1 to n hold
 * the n records, and the last position is the footer, so getItemCount is n + 2 even with no
 * records. Rows are built in code as LinearLayouts and binding finds its text views by child
 * index, so onCreateViewHolder and onBindViewHolder must keep the same child order. The owner
 * replaces data with setData, appends pages with addData and sets the footer state; taps are
 * reported back only through the handler.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The cash red packet records: a header that switches between the two record types, one row per
 * record (title, time, amount) and a footer with the paging state. Tapping the other type posts
 * message 1 to the handler; tapping a failed footer posts 1103 to load the page again.
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int FOOTER_LOADING = 1103;
    public static final int FOOTER_MORE = 1104;
    public static final int FOOTER_NO_MORE = 1105;
    public static final int FOOTER_FAILED = 1106;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final Handler handler;
    private final List<RedPacketShareEntity.ListBean> items = new ArrayList<>();
    /**
     * The record type shown, 1 or 2; only setData changes it, and the header bolds the tab whose
     * type matches.
     */
    private int dataType = 1;
    /**
     * Starts at FOOTER_MORE, so the footer offers more until the owner sets another state.
     */
    private int footerState = FOOTER_MORE;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Replaces the rows with a first page of the given record type.
     */
    public void setData(int dataType, RedPacketShareEntity.DataBean data) {
        this.dataType = dataType;
        items.clear();
        // A null page or list leaves just the header and footer.
        if (data != null && data.getList() != null) {
            items.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListBean> list) {
        if (list != null && !list.isEmpty()) {
            // The offset of 1 skips the header: with 5 records, 3 new ones land at positions 6 to
            // 8 and the footer moves to 9.
            int start = items.size() + 1;
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only that row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size() + 2;
    }

    /**
     * Converts dp to pixels by the screen density, truncating: 15 dp at density 2.0 is 30 px.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(dp(15), dp(12), dp(15), dp(12));
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (viewType == TYPE_HEADER) {
            // Two equal-weight halves, one per record type, read back as children 0 and 1 by the
            // bindTypeTab calls.
            row.addView(newText(14, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(newText(14, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ((TextView) row.getChildAt(0)).setGravity(Gravity.CENTER);
            ((TextView) row.getChildAt(1)).setGravity(Gravity.CENTER);
        } else if (viewType == TYPE_FOOTER) {
            row.setGravity(Gravity.CENTER);
            row.addView(newText(13, Color.GRAY));
        } else {
            row.setBackgroundColor(Color.WHITE);
            // Child 0 of the row stacks title over time; child 1 is the amount.
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(newText(15, Color.BLACK));
            texts.addView(newText(12, Color.GRAY));
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(newText(16, 0xFFFF3B30));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    private TextView newText(int sizeSp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        return text;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            bindTypeTab((TextView) row.getChildAt(0), "我收到的", 1);
            bindTypeTab((TextView) row.getChildAt(1), "我发出的", 2);
        } else if (viewType == TYPE_FOOTER) {
            TextView footer = (TextView) row.getChildAt(0);
            switch (footerState) {
                case FOOTER_LOADING:
                    footer.setText("正在加载...");
                    break;
                case FOOTER_NO_MORE:
                    footer.setText("已经到底了");
                    break;
                case FOOTER_FAILED:
                    footer.setText("加载失败，点击重试");
                    break;
                // FOOTER_MORE and any unknown state show the pull-up prompt.
                default:
                    footer.setText("上拉加载更多");
                    break;
            }
            // Only a failed footer is clickable; other states clear the listener because the view
            // may be recycled from a failed one. A tap shows the loading text at once and sends
            // FOOTER_LOADING as the handler message.
            row.setOnClickListener(footerState == FOOTER_FAILED ? v -> {
                setFooterState(FOOTER_LOADING);
                handler.sendEmptyMessage(FOOTER_LOADING);
            } : null);
        } else {
            // position - 1 undoes the header offset: position 1 shows items.get(0).
            RedPacketShareEntity.ListBean item = items.get(position - 1);
            LinearLayout texts = (LinearLayout) row.getChildAt(0);
            ((TextView) texts.getChildAt(0)).setText(item.getTitle());
            ((TextView) texts.getChildAt(1)).setText(item.getTime());
            ((TextView) row.getChildAt(1)).setText(item.getMoney());
        }
    }

    private void bindTypeTab(TextView tab, String text, final int type) {
        tab.setText(text);
        boolean selected = dataType == type;
        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
        // The selected tab gets no listener, so tapping the current type does nothing; the other
        // sends message 1. dataType is not changed here; it changes only when setData is called.
        tab.setOnClickListener(selected ? null : (View.OnClickListener) v -> handler.sendEmptyMessage(1));
    }
}
