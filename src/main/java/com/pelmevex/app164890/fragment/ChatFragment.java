/*
 * Builds the message tab from ChatCore's conversations: refresh() syncs with the IM server, keeps
 * only conversations with messages, sorts them by the time of their last message and redraws the
 * list. Refresh runs on each resume, each time the tab is shown again and on every
 * RefreshChatEvent from the app bus. Each row takes its name, avatar and text from the
 * conversation's last message and opens the chat on tap. The conversations list is shared state:
 * refresh() rewrites it and the adapter built in initViews reads it.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab: the logged-in user's conversations (ChatCore's, after a sync with the IM
 * server each time the tab shows), the newest first, each with its peer or group, last text
 * and unread count; a row opens the chat. Cleared chat records (RefreshChatEvent) empty it.
 */
public class ChatFragment extends BaseHomeFragment {

    /**
     * The adapter's only data source; it is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    private final List<QfConversation> conversations = new ArrayList<>();

    /**
     * Puts type and title in the arguments for the base fragment; this class does not read them
     * itself.
     */
    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so onEvent gets events for the
        // fragment's whole life, even while it is hidden.
        MyApplication.getBus().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initViews() {
        // The layout's root view must itself be a RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) rootView;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_conversation, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                QfConversation conversation = conversations.get(position);
                // Uses the last message of the conversation; refresh() only keeps conversations
                // with at least one message, so this index is at least 0.
                QfMessage last = conversation.getMessageList().get(conversation.getMessageList().size() - 1);
                // Picks which side's details to read: direct 1 reads the to_ keys, anything else
                // the from_ keys; for example a message with direct 1 looks up to_nickname and
                // to_avatar.
                String side = last.getDirect() == 1 ? "to_" : "from_";
                // Chat type 2 reads the group's name; any other type reads the peer's nickname,
                // and an empty name falls back to the conversation id on the next line.
                String name = last.getChat_type() == 2 ? last.getStringExt("group_name") : last.getStringExt(side + "nickname");
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(name.isEmpty() ? conversation.getId() : name);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(last.getContent());
                // An unread count of 0 or less shows an empty badge text instead of "0".
                int unread = conversation.getUnReadMessageCount();
                ((TextView) holder.itemView.findViewById(R.id.tv_unread)).setText(unread > 0 ? String.valueOf(unread) : "");
                // The conversation id is parsed as an int, so it must be numeric; the avatar
                // follows the same choice as the name, group_avatar for chat type 2 and otherwise
                // the side-prefixed avatar key.
                holder.itemView.setOnClickListener(v -> AppNavigator.openChat(v.getContext(), Integer.parseInt(conversation.getId()), name,
                        last.getStringExt(last.getChat_type() == 2 ? "group_avatar" : side + "avatar")));
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment resyncs, so messages that arrived while it was away show up.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a switch back to visible triggers a refresh; hiding the tab does nothing.
        if (!hidden) {
            refresh();
        }
    }

    /** Chat records changed (cleared): the list is built anew. */
    public void onEvent(RefreshChatEvent event) {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the register call in onCreate; leaving it out would keep events coming to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    private void refresh() {
        // The list is rebuilt from ChatCore's local conversations whether or not the sync
        // succeeded; isSuccess is not read.
        ChatCore.INSTANCE.sync(isSuccess -> {
            conversations.clear();
            for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
                // Conversations with no messages are skipped because both the binding code and
                // lastTime read the last message, and an empty list would have no element to read.
                if (!conversation.getMessageList().isEmpty()) {
                    conversations.add(conversation);
                }
            }
            // Sorts by the last message's time, newest first: with a at 200 and b at 100,
            // Long.compare(100, 200) is negative, so a comes before b.
            conversations.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
            // The data is rebuilt even with no view; only the redraw waits for rootView, and a
            // view created later reads the already-filled list.
            if (rootView != null) {
                ((RecyclerView) rootView).getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the time of the conversation's last message; callers only pass conversations that
     * have at least one message.
     */
    private static long lastTime(QfConversation conversation) {
        return conversation.getMessageList().get(conversation.getMessageList().size() - 1).getTime();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
    }
}
