/*
 * Backs a RecyclerView list of reward balance records that ends with one footer row. Each data row
 * shows the other user's avatar, name, VIP badge, date, description and amount. A tap on a row
 * opens the record's source, picked by sourcetype: a system post, a Pai detail page or a web link.
 * setData replaces the rows, addData appends them, and setFooterState rebinds only the last
 * position, where bindFooter shows one of four footer views. The footer's retry text sends message
 * 1103 to the handler given in the constructor.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;
import com.pelmevex.app164890.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {

    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();
    /**
     * View type codes returned by getItemViewType; for any other value onCreateViewHolder logs an
     * error and returns null.
     */
    private static final int TYPE_ITEM = 1204; //item

    public List<MyRewardBalanceEntity.MyRewardBalanceData> items;
    public Context context;
    public final LayoutInflater inflater;

    public final int pageType;
    /**
     * 1103 shows the progress bar, 1104 the load-more text, 1105 the no-more text, and 1106 the
     * retry text. It starts at 1103.
     */
    public int footerState = 1103;
    public Handler handler;
    private static final int TYPE_FOOTER = 1203;  //底部view

    /**
     * The list starts empty, so only the footer is shown until data is set.
     */
    public MyRewardBalanceAdapter(Context context, Handler handler, int pageType) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        this.pageType = pageType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * There is no null check: a null list makes addAll throw NullPointerException. After
     * appending, the whole list is refreshed.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared before adding, so a null argument throws only after the old rows are
     * already gone.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置底部状态
     *
     * @param footerState
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last position, so only it is rebound.
        notifyItemChanged(getItemCount() - 1);
    }


    @Override
    public int getItemCount() {
        // One extra position is added for the footer. With 2 items, positions 0 and 1 are rows and
        // position 2 is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 2 with 2 items is not below 3 - 1 = 2, so it gets TYPE_FOOTER.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;

        } else {
            return TYPE_FOOTER;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new RewardItemViewHolder(inflater.inflate(R.layout.item_reward_balance, viewGroup, false));
            case TYPE_FOOTER:
                return new RewardFooterViewHolder(inflater.inflate(R.layout.item_footer, viewGroup, false));
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardItemViewHolder) {
            // Item holders exist only for positions below items.size(), so position indexes items
            // directly.
            final MyRewardBalanceEntity.MyRewardBalanceData data = items.get(position);
            RewardItemViewHolder rewardItemViewHolder = (RewardItemViewHolder) holder;
            // Every row reads its user fields from data.getUser().
            AvatarLoadUtil.INSTANCE.load(rewardItemViewHolder.avatar, data.getUser().getAvatar());
            rewardItemViewHolder.nameText.setText(data.getUser().getUsername());
            rewardItemViewHolder.timeText.setText(data.getDate());
            rewardItemViewHolder.contentText.setText(data.getDesc());
            rewardItemViewHolder.moneyText.setText(data.getAmount());
            // The badge is set in both branches because holders are recycled.
            if (data.getUser().getIs_vip() == 1) {
                rewardItemViewHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                rewardItemViewHolder.vipIcon.setVisibility(View.GONE);
            }

            //item 点击事件
            rewardItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 1 opens SystemPostActivity with tid, and type 2 opens PaiDetailActivity
                    // with id, both using the source id converted with String.valueOf. Type 3
                    // opens sourcelink as a web page with no extras. Any other value only shows a
                    // toast with the type appended.
                    switch (data.getSourcetype()) {
                        case 1:
                            Intent systemPostIntent = new Intent(context, SystemPostActivity.class);
                            systemPostIntent.putExtra("tid", String.valueOf(data.getSourceid()));
                            context.startActivity(systemPostIntent);
                            break;
                        case 2:
                            Intent intent = new Intent(context, PaiDetailActivity.class);
                            intent.putExtra("id", String.valueOf(data.getSourceid()));
                            context.startActivity(intent);
                            break;
                        case 3:
                            AppNavigator.openWebPageWithExtras(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else if (holder instanceof RewardFooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * 绑定底部视图
     *
     * @param holder
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        RewardFooterViewHolder footerViewHolder = (RewardFooterViewHolder) holder;
        // Each case sets all four views, so a recycled footer shows a single state.
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Sends message 1103, the same code the spinner state uses; the handler's
                        // owner decides how to reload.
                        handler.sendEmptyMessage(1103);
                    }
                });

                break;
            default:
                break;
        }
    }

    public class RewardFooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView againText;
        public LinearLayout footerLayout;

        /**
         * Looks up the shared item_footer views once per holder.
         */
        public RewardFooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreText = itemView.findViewById(R.id.tv_footer_nomore);
            againText = itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }

    public class RewardItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shadows ViewHolder.itemView. The constructor assigns it the same view passed to super,
         * so both references reach the row that gets the click listener.
         */
        public View itemView;
        public ImageView avatar;
        public ImageView vipIcon;

        public TextView nameText;
        public TextView timeText;
        public TextView contentText;
        public TextView moneyText;

        public RewardItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            avatar = itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            contentText = itemView.findViewById(R.id.tv_content);
            moneyText = itemView.findViewById(R.id.tv_money);
        }
    }


}
