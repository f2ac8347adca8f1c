/*
 * Shows the dating list as a grid of user cards followed by one footer cell that reports load-more
 * progress. Feed data goes through setData or addData, and each feed entry is converted into a
 * DatingHomeHeaderEntity. onBindViewHolder fills each card, wires its greeting and profile taps,
 * and draws the footer from footerState. setFooterState redraws only the footer by passing a
 * payload to the three-argument bind. A greeting tap stores the tapped user in the selected fields
 * and then calls loadPaiHiList, which copies them before its request.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.DatingHomeActivity;
import com.pelmevex.app164890.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app164890.entity.pai.PaiHiEntity;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.DatingHiUtil;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import account.UserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @Description: 交友
 */
public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Used for inflating views, loading the greeting dialog, showing toasts and starting the
     * profile activity.
     */
    private Context context;
    /**
     * Holds the cards only; the footer is not stored here and is always one position past the last
     * card.
     */
    private List<DatingHomeHeaderEntity> items = new ArrayList<>();
    /**
     * Footer display state shared by both bind paths; 1107 hides every footer widget, so the
     * footer starts blank until setFooterState is called.
     */
    private int footerState = 1107;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * May stay null; the retry tap checks for null before calling it.
     */
    private LoadMoreListener loadMoreListener;

    /**
     * Details of the user whose greeting button was last tapped, read by loadPaiHiList when it
     * sends the request. Each request keeps its own copy, so a second tap before the first
     * response returns does not change the first dialog.
     */
    private String selectedAvatar;
    private String selectedName;
    private boolean selectedVip;

    public JiaoyouFragmentAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Appends one page of feed entries and announces only the new range, so cards already shown
     * are not rebound.
     */
    public void addData(@NonNull ModuleDataEntity.DataEntity dataEntity) {
        // Taken before appending, so it is the first new position. For example, with 10 cards
        // (footer at 10) and a 5-entry page, positions 10 to 14 are inserted and the footer moves
        // to 15.
        int start = items.size();
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity item = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(item);
        }
        notifyItemRangeInserted(start, dataEntity.getFeed().size());
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still gives a count of 1 with only the
        // footer.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. For example, with 3 cards the count is 4, so
        // position 3 is TYPE_FOOTER and positions 0 to 2 are TYPE_ITEM.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only when the RecyclerView uses a grid; other layout managers are
        // left as they are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes the full span count so it sits alone on its own row below
                    // the cards, while each card fills one column.
                    if (TYPE_FOOTER == getItemViewType(position)){
                        return gridLayoutManager.getSpanCount();
                    }else {
                        return 1;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseView holder = null;
        if (viewType == TYPE_ITEM) {
            // Any view type other than TYPE_ITEM gets a footer holder, matching getItemViewType,
            // which returns only these two types.
            holder = new JiaoyouItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            holder = new JiaoyouFooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            JiaoyouItemHolder itemHolder = (JiaoyouItemHolder) holder;
            // Safe to index because the footer position is handled in the other branch, so
            // position is always below items.size().
            DatingHomeHeaderEntity item = items.get(position);
            ImageLoader.INSTANCE.loadImage(JiaoyouItemHolder.getAvatarView(itemHolder), item.getAvatar(), ImageOptions.Companion.builder()
                    .placeholder(R.drawable.bg_corner_8_dddddd)
                    .error(R.drawable.bg_corner_8_dddddd)
                    .build());
            JiaoyouItemHolder.getNameView(itemHolder).setText(item.getUsername());
            // Builds the info line from age, height and job, with "·" only between parts that are
            // present. shouldSpot records whether text has already been written. For example, age
            // "25", empty height and job "teacher" give "25·teacher", and empty age with height
            // "170" gives "170".
            StringBuilder builder = new StringBuilder(item.getAge());
            boolean shouldSpot = !item.getAge().isEmpty();
            if (!item.getHeight().isEmpty()) {
                if (shouldSpot) {
                    builder.append("·");
                }
                builder.append(item.getHeight());
                shouldSpot = true;
            }
            if (!item.getJob().isEmpty()) {
                if (shouldSpot) {
                    builder.append("·");
                }
                builder.append(item.getJob());
            }
            JiaoyouItemHolder.getInfoView(itemHolder).setText(builder);

            // Every branch sets the visibility of both badge views because holders are recycled,
            // and a badge left from an earlier card would otherwise show. A VIP flag takes
            // priority over hot_tag, and hot_tag values other than 1 or 2 hide the badge.
            if (item.is_vip() == 1) {
                JiaoyouItemHolder.getPayVipView(itemHolder).setVisibility(View.VISIBLE);
                JiaoyouItemHolder.getPayVipView(itemHolder).setImageResource(R.mipmap.ic_pay_memb);
                JiaoyouItemHolder.getVipView(itemHolder).setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    JiaoyouItemHolder.getPayVipView(itemHolder).setVisibility(View.VISIBLE);
                    JiaoyouItemHolder.getPayVipView(itemHolder).setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    JiaoyouItemHolder.getPayVipView(itemHolder).setVisibility(View.VISIBLE);
                    JiaoyouItemHolder.getPayVipView(itemHolder).setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    JiaoyouItemHolder.getPayVipView(itemHolder).setVisibility(View.GONE);
                }
                JiaoyouItemHolder.getVipView(itemHolder).setVisibility(View.GONE);
            }
            // Set in both cases for the same recycling reason as the badges.
            if (item.is_online() == 1) {
                JiaoyouItemHolder.getLineLayout(itemHolder).setVisibility(View.VISIBLE);
            } else {
                JiaoyouItemHolder.getLineLayout(itemHolder).setVisibility(View.GONE);
            }
            JiaoyouItemHolder.getHiView(itemHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores rapid repeat taps so a second tap does not send a second greeting
                    // request.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!UserManager.getInstance().isLogin()) {
                        AppNavigator.openLoginInNewTask();
                    } else {
                        // user_id must be a numeric string, because Integer.valueOf throws
                        // NumberFormatException otherwise.
                        int uid = Integer.valueOf(item.getUser_id());
                        // Stored before the request because loadPaiHiList reads these
                        // fields, not the bound item.
                        selectedAvatar = item.getAvatar();
                        selectedName = item.getUsername();
                        selectedVip = item.is_vip() == 1;
                        loadPaiHiList(uid);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The id is passed as a String extra; the "" + prefix converts it whatever its
                    // declared type.
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            JiaoyouFooterHolder itemHolder = (JiaoyouFooterHolder) holder;
            // A full rebind also resets the retry listener, because the footer holder may be new
            // or recycled.
            itemHolder.updateState(footerState);
            JiaoyouFooterHolder.getAgainView(itemHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. setFooterState sends TYPE_FOOTER as the
        // payload, so only the footer state and its retry listener are refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if ((Integer) payloads.get(0) == TYPE_FOOTER && holder instanceof JiaoyouFooterHolder) {
            JiaoyouFooterHolder itemHolder = (JiaoyouFooterHolder) holder;

            itemHolder.updateState(footerState);

            JiaoyouFooterHolder.getAgainView(itemHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Caches the card's child views once at creation; the static getters give the outer adapter
     * access to them.
     */
    public static class JiaoyouItemHolder extends BaseView {

        private ImageView avatarView;
        private ImageView payVipView;
        private LinearLayout lineLayout;
        private ImageView hiView;
        private TextView nameView;
        private ImageView vipView;
        private TextView infoView;

        public JiaoyouItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
            payVipView = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipView = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }

        public static ImageView getAvatarView(JiaoyouItemHolder itemHolder) {
            return itemHolder.avatarView;
        }

        public static ImageView getHiView(JiaoyouItemHolder itemHolder) {
            return itemHolder.hiView;
        }

        public static ImageView getPayVipView(JiaoyouItemHolder itemHolder) {
            return itemHolder.payVipView;
        }

        public static ImageView getVipView(JiaoyouItemHolder itemHolder) {
            return itemHolder.vipView;
        }

        public static LinearLayout getLineLayout(JiaoyouItemHolder itemHolder) {
            return itemHolder.lineLayout;
        }

        public static TextView getInfoView(JiaoyouItemHolder itemHolder) {
            return itemHolder.infoView;
        }

        public static TextView getNameView(JiaoyouItemHolder itemHolder) {
            return itemHolder.nameView;
        }
    }

    /**
     * Looks up the shared item_footer views. Only againView is exposed, because the adapter
     * attaches the retry listener to it.
     */
    public static class JiaoyouFooterHolder extends BaseView {

        private TextView nomoreView;
        private TextView againView;
        private ProgressBar progressBar;
        private LinearLayout loadingLayout;
        private TextView loadMoreView;

        public JiaoyouFooterHolder(View itemView) {
            super(itemView);
            nomoreView = (TextView) getView(R.id.tv_footer_nomore);
            againView = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            loadingLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);
        }

        public static TextView getAgainView(JiaoyouFooterHolder itemHolder) {
            return itemHolder.againView;
        }

        // 1103 loading, 1104 load more, 1105 no more, 1106 retry, 1107 hidden
        public void updateState(int state) {
            // A state outside 1103 to 1107 matches no case and leaves the current visibilities as
            // they are. Each listed case sets all four widgets, so switching between states never
            // leaves two of them showing.
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    againView.setVisibility(View.GONE);
                    nomoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    nomoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    nomoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    nomoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    nomoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Replaces all cards with the new page and redraws the whole list, footer included.
     */
    public void setData(@NonNull ModuleDataEntity.DataEntity dataEntity) {
        items.clear();
        for (ModuleItemEntity itemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity item = (DatingHomeHeaderEntity) BaseQfDelegateAdapter.getInfoFlowEntity(itemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // The footer is always the last position, and the TYPE_FOOTER payload routes this change
        // to the three-argument bind so only the footer widgets update.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * The parameter receives the tapped user's uid and forwards it to both loadHiList and
     * showDialog.
     */
    private void loadPaiHiList(final int page) {
        // Copies the selected fields into locals so the callback uses the user tapped for this
        // request even if another tap changes the fields first.
        final String avatar = selectedAvatar;
        final String name = selectedName;
        final boolean vip = selectedVip;
        DatingHiUtil.INSTANCE.loadHiList(page, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                // Nothing happens unless the callback's Integer argument is 0. A non-empty list
                // opens the greeting dialog; a null or empty list shows the response text in a
                // toast instead.
                if (integer == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        GreetDialog greetDialog = new GreetDialog(context, "TopJiaoYouFragment");
                        greetDialog.showDialog(page, listBaseEntity.getData(), avatar, name, vip);
                    } else {
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }
}
