/*
 * Feeds a RecyclerView of participating users, followed by one status footer row. The host appends
 * pages through addData, resets with clear, and moves the footer between loading, load-more,
 * no-more and retry through setFooterState. The footer is always the last position, so item
 * positions map one-to-one onto indexes in entities. Tapping a row opens that user's home page,
 * and tapping retry sends a message to the host's Handler. followUser calls the follow API under a
 * progress dialog and marks the entity followed on success.
 */
package com.pelmevex.app164890.activity.Pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;
import com.qianfanyun.base.util.ActionReporter;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

import dialog.ProgressDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import network.ApiManager;

public class PaiParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once in the constructor and reused by every followUser call; it is shown before the
     * request and dismissed in onAfter.
     */
    public ProgressDialog progressDialog;

    public Context context;
    public Random random;
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int MAX_PAGE_SIZE = 21;
    /**
     * Footer states, starting at STATE_LOADING; for each of them bindFooter shows exactly one of
     * the four footer views.
     */
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_RETRY = 8;
    /**
     * Supplied by the host; the footer's retry view posts an empty message to it.
     */
    public Handler handler;
    public int sourceType;
    public int footerState = STATE_LOADING;
    /**
     * Backing list with one entry per item row; the footer has no entry here.
     */
    public List<PaiParticipateActivityEntity> entities;

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadMore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        TextView name;
        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        TextView number;
        public View rootView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * Builds the spinner progress dialog up front with its message, so followUser only needs to
     * show it.
     */
    public PaiParticipateAdapter(Context context, Handler handler, int sourceType) {
        this.context = context;
        this.handler = handler;
        this.sourceType = sourceType;
        random = new Random();
        entities = new ArrayList<>();
        progressDialog = ProgressDialogs.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(R.string.pai_user_following));
    }

    /**
     * A footerState outside the four constants matches no case, leaving the views as the recycled
     * holder last had them.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOADING: {
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            }
            case STATE_LOAD_MORE: {
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            }
            case STATE_NO_MORE: {
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            }
            case STATE_RETRY: {
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is set only in the retry state; in other states the hidden view
                // keeps whatever listener it had before.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 20 entities, getItemCount is 21 and
        // position 20 returns VIEW_TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type. onCreateViewHolder makes an
        // ItemViewHolder only for VIEW_TYPE_ITEM, so the two agree.
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // position indexes entities directly, which is valid because the footer sits after every
        // entity.
        PaiParticipateActivityEntity entity = entities.get(position);
        viewHolder.name.setText(entity.getUser_name());
        viewHolder.customAvatar.setAvatar(entity.getUser_icon(), entity.getUser_badges());
        viewHolder.userLevelLayout.setTags(entity.getTags());
        // A null or empty sign message falls back to a fixed placeholder line.
        if (TextUtils.isEmpty(entity.getUser_sign_message())) {
            viewHolder.number.setText("这人很懒，什么都没有留下...");
        }else {
            viewHolder.number.setText(entity.getUser_sign_message());
        }
        // The listener captures the bound position, which is passed on as active_position; uid is
        // sent as a string.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", entity.getUser_id() + "");
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_zan_active", true);
                context.startActivity(intent);
            }
        });
    }

    public void addData(List<PaiParticipateActivityEntity> newEntities) {
        // A null or empty page marks the end, so only the footer changes, to STATE_NO_MORE.
        if (newEntities != null && newEntities.size() > 0) {
            int start = entities.size();
            // The first page refreshes the whole list, while later pages insert a range. For
            // example, 20 rows plus 20 new ones give notifyItemRangeInserted(20, 20), which pushes
            // the footer from position 20 to 40.
            if (start == 0) {
                entities.addAll(newEntities);
                notifyDataSetChanged();
            } else {
                entities.addAll(entities.size(), newEntities);
                notifyItemRangeInserted(start, newEntities.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Leaves footerState as it is; only the entities are dropped, so the list shows just the
     * footer.
     */
    public void clear() {
        entities.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still has one row.
        return entities.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_participate, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * position must match the entity's row, since only that row is refreshed after the follow
     * succeeds.
     */
    public final void followUser(final int position, final PaiParticipateActivityEntity entity) {
        progressDialog.show();
        ApiManager.getInstance().create(CashApi.class)
                .followUser(entity.getUser_id() + "", 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 sets is_followed, refreshes the row and reports. Other results change
                // nothing here beyond the dialog dismissal in onAfter.
                if (data.getRet() == 0) {
                    entity.setIs_followed(1);
                    notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    ActionReporter.reporter.report(context, 2);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int fromErrorType) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {

            }
        });
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Updates the flag on the entity and redraws just that row; position is an index into entities
     * and must be below its size.
     */
    public void setFollowed(int position, int is_followed) {
        entities.get(position).setIs_followed(is_followed);
        notifyItemChanged(position);
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is the last row, so this rebinds only the footer; with 40 entities, for
        // example, it notifies position 40.
        notifyItemChanged(getItemCount() - 1);
    }


}
