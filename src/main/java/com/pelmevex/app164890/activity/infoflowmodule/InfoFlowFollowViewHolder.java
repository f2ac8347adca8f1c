/*
 * Rebuilds the row's user lines from the entity on each bind, inflating one line per user into a
 * container. Follow taps go through FollowUserHelper. On success the user's flag is set in the
 * entity and the adapter is refreshed, so the next bind draws the user as followed, and the event
 * is passed on to the host listener.
 */
package com.pelmevex.app164890.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;

import follow.FollowUserHelper;

/**
 * The follow module's row: its title and one line per user, whose 关注 follows them (the line then
 * shows 已关注) and whose close mark drops them.
 */
public class InfoFlowFollowViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final LinearLayout users;

    public InfoFlowFollowViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
        users = itemView.findViewById(R.id.ll_users);
    }

    public void bindData(Context context, InfoFollowEntity data, FragmentManager fragmentManager, InfoFlowFollowAdapter adapter,
                         InfoFlowDelegateAdapter delegateAdapter, RecyclerView.RecycledViewPool pool, FollowUserHelper.OnFollowUserListener listener) {
        // Cleared first so a reused row never keeps lines from its last bind; with null data or
        // users the row stays empty and the title keeps its old text.
        users.removeAllViews();
        if (data == null || data.users == null) {
            return;
        }
        title.setText(data.title);
        for (InfoFollowEntity.User user : data.users) {
            View line = LayoutInflater.from(context).inflate(R.layout.item_info_flow_follow_user, users, false);
            ((TextView) line.findViewById(R.id.tv_name)).setText(user.username);
            TextView follow = line.findViewById(R.id.tv_follow);
            follow.setText(user.is_follow == 1 ? "已关注" : "关注");
            // A followed user gets a disabled button, so a second follow cannot be sent.
            follow.setEnabled(user.is_follow != 1);
            follow.setOnClickListener(v -> FollowUserHelper.follow(context, user.uid, new FollowUserHelper.OnFollowUserListener() {
                @Override
                public void onFollow(int id) {
                    user.is_follow = 1;
                    adapter.notifyDataSetChanged();
                    // The listener and the adapter are used without null checks, so both must be
                    // given.
                    listener.onFollow(id);
                }

                @Override
                public void onDeleteUser(int uid) {
                    listener.onDeleteUser(uid);
                }
            }));
            // The close mark skips the helper and goes straight to the host listener.
            line.findViewById(R.id.tv_close).setOnClickListener(v -> listener.onDeleteUser(user.uid));
            users.addView(line);
        }
    }
}
