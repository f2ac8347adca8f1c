/*
 * Keeps a growing list of friends plus one footer row after them: clear and addData change the
 * list, and setFooterState redraws only the footer. Rows are told apart by position alone, because
 * the footer always sits at index friends.size(). A follow tap asks the server for the opposite of
 * the row's current state. Only on success does it leave the reload to the host through its
 * handler; the row itself is not changed.
 */
package com.pelmevex.app164890.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MyFriendsEntity;

import java.util.ArrayList;
import java.util.List;

import api.CashApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * The rows of a follow or fan list: the user's name and 关注/已关注, whose tap follows or unfollows
 * the user (CashApi.followUser), then sends the host's handler message 1 to reload; under a footer
 * (state 1: more, 2: no more, 3: failed).
 */
public class MyFollowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final Handler handler;
    private final List<MyFriendsEntity.Friend> friends = new ArrayList<>();
    private int footerState;

    public MyFollowsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        friends.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MyFriendsEntity.Friend> list) {
        friends.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's index equals the list size, so only the footer is redrawn; with 10 friends
        // it is row 10.
        notifyItemChanged(friends.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == friends.size() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(viewType == 1 ? new TextView(context)
                : LayoutInflater.from(context).inflate(R.layout.item_my_follow, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == friends.size()) {
            ((TextView) holder.itemView).setText(footerState == 1 ? "加载更多" : footerState == 2 ? "没有更多了" : footerState == 3 ? "加载失败" : "");
            return;
        }
        MyFriendsEntity.Friend friend = friends.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(friend.username);
        TextView follow = holder.itemView.findViewById(R.id.tv_follow);
        follow.setText(friend.is_followed == 1 ? "已关注" : "关注");
        follow.setOnClickListener(v -> ApiManager.getInstance().create(CashApi.class)
                .followUser("" + friend.user_id, friend.is_followed == 1 ? 0 : 1).enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        handler.sendEmptyMessage(1);
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // One more than the list for the footer, so an empty list still has one row.
        return friends.size() + 1;
    }
}
