/*
 * Holds its own copy of the rewarders and a reward total, and draws each entry as either a count
 * tile or an avatar tile. The view type is worked out from the entry itself on every call, so
 * create and bind agree without any stored state. Every tile's tap goes to the one callback the
 * host sets.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.databinding.ItemPaiDetailVideoPileBinding;
import com.pelmevex.app164890.databinding.ItemPaiDetailVideoPileNumBinding;
import com.pelmevex.app164890.entity.live.userBean;
import com.qianfanyun.base.util.AvatarLoadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of rewarders' avatars ending in the reward count; a tap on any opens the reward list.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<userBean> users = new ArrayList<>();
    private int total;
    private Function0<Unit> onRewardClick;

    /** The map and flag of the leaderboard's other uses are not read by the reward row. */
    public LeaderboardAdapter(Context context, Map<?, ?> params, boolean pile) {
        // Only the inflater is kept, and it is reused for every tile.
        inflater = LayoutInflater.from(context);
    }

    public void setOnRewardClick(Function0<Unit> onRewardClick) {
        this.onRewardClick = onRewardClick;
    }

    /**
     * The list is copied, so later edits to the caller's list need another call here; users must
     * not be null.
     */
    public void setRewardData(List<userBean> users, int total) {
        this.users.clear();
        this.users.addAll(users);
        this.total = total;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 only when both avatar and uid are null; an entry with just one of them set stays
        // an avatar tile.
        return users.get(position).avatar == null && users.get(position).uid == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(viewType == 1 ? ItemPaiDetailVideoPileNumBinding.inflate(inflater, parent, false).getRoot()
                : ItemPaiDetailVideoPileBinding.inflate(inflater, parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            // This shows the total given to setRewardData, not the list size: five users with a
            // total of 12 reads 12.
            ItemPaiDetailVideoPileNumBinding.bind(holder.itemView).getRoot().setText(String.valueOf(total));
        } else {
            AvatarLoadUtil.INSTANCE.load(ItemPaiDetailVideoPileBinding.bind(holder.itemView).getRoot(), users.get(position).avatar);
        }
        // The field is read at tap time, so a callback set after binding still works; with none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onRewardClick != null) {
                onRewardClick.invoke();
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
