/*
 * Lists balance records followed by one footer row that shows loading, load-more, no-more or
 * retry. View type 1204 marks records and 1203 marks the footer, which is always the last
 * position. setData replaces the list and addData appends a page. setFooterState stores a state
 * that updateFooterState applies when the footer is bound. Tapping retry sends message 1103 to the
 * Handler from the constructor, so the owner does the reload.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app164890.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public List<MyAssetBalanceEntity.MyAssetBalanceData> balanceList;
    /**
     * Starts at 1103, so the footer shows the progress bar until setFooterState is called.
     */
    public int footerState = 1103;

    public final static String TAG = "MyAssetBalanceAdapter";
    /**
     * Receives message 1103 when retry is tapped; the adapter does not load data itself.
     */
    public Handler handler;

    public MyAssetBalanceAdapter(final Context context, Handler handler) {
        this.context = context;
        balanceList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1203:
                return new MyAssetFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
            case 1204:
                return new BalanceItemHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
            // Only 1203 and 1204 are valid types; anything else is logged and returns null.
            default:
                LogUtil.error(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BalanceItemHolder) {
            final MyAssetBalanceEntity.MyAssetBalanceData data = balanceList.get(position);
            BalanceItemHolder balanceItemHolder = (BalanceItemHolder) holder;
            balanceItemHolder.titleView.setText(data.getTitle());
            balanceItemHolder.amountView.setText(data.getAmount());
            balanceItemHolder.dateView.setText(data.getDate());
            balanceItemHolder.balanceView.setText(data.getBalance());
            // Any amount containing a minus sign uses color_222222, and every other amount uses
            // color_FFB648.
            if (data.getAmount().contains("-")) {
                balanceItemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                balanceItemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }
            // Only records with a positive id have a detail page, so the arrow is shown only for
            // them.
            if (data.getId() > 0){
                balanceItemHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                balanceItemHolder.arrowView.setVisibility(View.GONE);
            }
            // Hidden for null or empty tips, so a recycled row does not keep an earlier record's
            // tip.
            if (!TextUtils.isEmpty(data.getTips())) {
                balanceItemHolder.tipsView.setVisibility(View.VISIBLE);
                balanceItemHolder.tipsView.setText(data.getTips());
            } else {
                balanceItemHolder.tipsView.setVisibility(View.GONE);
            }

            balanceItemHolder.balanceView.setText(data.getBalance());
            // The listener is attached to every row but only opens the detail activity for a
            // positive id, matching the arrow, and it passes the id as the "asset_detail_id"
            // extra.
            balanceItemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getId() > 0){
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof MyAssetFooterHolder) {
            updateFooterState(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record. For example, with 4 records the count is 5,
        // positions 0 to 3 are 1204, and position 4 is the 1203 footer.
        if (position < getItemCount() - 1) {
            return 1204;
        } else {
            return 1203;
        }
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still shows the footer alone.
        return balanceList.size() + 1;
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> myBalanceDataList) {
        balanceList.clear();
        balanceList.addAll(myBalanceDataList);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and redraws the whole list instead of announcing only the inserted range.
     */
    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> myBalanceDataList){
        balanceList.addAll(myBalanceDataList);
        notifyDataSetChanged();
    }

    public class BalanceItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView arrowView;
        public TextView amountView;
        public TextView dateView;
        public TextView balanceView;
        public TextView tipsView;
        public View rootView;

        public BalanceItemHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            this.amountView = (TextView) itemView.findViewById(R.id.tv_price);
            this.dateView = (TextView) itemView.findViewById(R.id.tv_date);
            this.balanceView = (TextView) itemView.findViewById(R.id.tv_balance);
            this.tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            this.rootView = itemView;
        }
    }

    public class MyAssetFooterHolder extends RecyclerView.ViewHolder {

        public TextView noMoreView;
        public TextView retryView;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;
        public TextView loadMoreView;

        public MyAssetFooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreView = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            retryView = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position. No payload is passed, so the footer goes through
        // the normal bind and updateFooterState.
        notifyItemChanged(getItemCount() - 1);
    }

    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private void updateFooterState(RecyclerView.ViewHolder holder) {
        MyAssetFooterHolder footerHolder = (MyAssetFooterHolder) holder;
        // A state with no case, such as 1107, leaves the footer widgets as they already are.
        switch (this.footerState) {
            case 1103:
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.GONE);
                footerHolder.loadMoreView.setVisibility(View.GONE);
                break;
            case 1104:
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.GONE);
                footerHolder.loadMoreView.setVisibility(View.VISIBLE);
                break;
            case 1105:
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.VISIBLE);
                footerHolder.retryView.setVisibility(View.GONE);
                break;
            case 1106:
                footerHolder.loadMoreView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreView.setVisibility(View.GONE);
                footerHolder.retryView.setVisibility(View.VISIBLE);
                // The retry listener is attached only in state 1106, which is when retryView is
                // visible.
                footerHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }
}
