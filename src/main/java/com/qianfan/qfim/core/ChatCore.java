package com.qianfan.qfim.core;

import com.pelmevex.app164890.qfim.entity.EmSyncMessage;
import com.pelmevex.app164890.qfim.entity.GroupIdsEntity;
import com.pelmevex.app164890.qfim.sync.GroupIdsApi;
import com.pelmevex.app164890.qfim.sync.GroupNameCache;
import com.pelmevex.app164890.qfim.sync.SyncMessageRouter;
import com.pelmevex.app164890.qfim.sync.SyncResultCallback;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import chatdb.ChatDbManager;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The conversations of the logged-in user, kept in ChatDbManager's database and loaded from it
 * when the user changes: the messages the connection or the sync receives, each unread, and the
 * ones the user sends.
 */
public class ChatCore {

    public static final ChatCore INSTANCE = new ChatCore();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();

    /** The IM login name the conversations were loaded for; null when none are loaded. */
    private String owner;

    private ChatCore() {
    }

    public synchronized void addMessage(QfMessage message) {
        load();
        put(message);
        ChatDbManager.save(owner, message);
    }

    private void load() {
        String user = ChatMessageManager.INSTANCE.getLoginName();
        if (!user.equals(owner)) {
            conversations.clear();
            owner = user;
            for (QfMessage message : ChatDbManager.load(user)) {
                put(message);
            }
        }
    }

    /** Adds the message to its conversation (the peer, or the group), or moves it there to the end when it is in already. */
    private void put(QfMessage message) {
        String id = message.getChat_type() == 2 || message.getDirect() == 1 ? message.getTo() : message.getFrom();
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id);
            conversations.put(id, conversation);
        }
        if (!conversation.getMessageList().remove(message) && message.getDirect() == 0 && message.getStatus() != 2) {
            conversation.setUnReadMessageCount(conversation.getUnReadMessageCount() + 1);
        }
        conversation.getMessageList().add(message);
        notifyChanged();
    }

    public synchronized List<QfConversation> getConversations() {
        load();
        return new ArrayList<>(conversations.values());
    }

    public synchronized int getUnreadCount() {
        load();
        int count = 0;
        for (QfConversation conversation : conversations.values()) {
            count += conversation.getUnReadMessageCount();
        }
        return count;
    }

    public synchronized int getMessageCount(String id) {
        load();
        QfConversation conversation = conversations.get(id);
        return conversation == null ? 0 : conversation.getMessageList().size();
    }

    public synchronized void clearData() {
        conversations.clear();
        owner = null;
    }

    /**
     * Takes the messages waiting on the IM server for the logged-in user into their
     * conversations (SyncMessageRouter turns each into a QfMessage; the group ids not known yet
     * are asked for through GroupIdsApi first); the callback hears whether the server answered.
     */
    public void sync(SyncResultCallback callback) {
        String user = ChatMessageManager.INSTANCE.getLoginName();
        ApiManager.getInstance().create(ImApi.class).sync().enqueue(new ApiCallback<BaseEntity<List<EmSyncMessage>>>() {
            @Override
            public void onSuc(BaseEntity<List<EmSyncMessage>> data) {
                List<String> unknown = new ArrayList<>();
                for (EmSyncMessage message : data.getData()) {
                    if (message.msgType != 0 && GroupNameCache.INSTANCE.getGroupName(message.to).isEmpty() && !unknown.contains(message.to)) {
                        unknown.add(message.to);
                    }
                }
                if (unknown.isEmpty()) {
                    receive(user, data.getData(), callback);
                    return;
                }
                ApiManager.getInstance().create(GroupIdsApi.class).getImGroupIds(unknown.toArray(new String[0])).enqueue(new Callback<BaseEntity<GroupIdsEntity>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<GroupIdsEntity>> call, Response<BaseEntity<GroupIdsEntity>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            Map<String, String> ids = new HashMap<>(response.body().getData().ids);
                            if (GroupNameCache.INSTANCE.getGroupNames() != null) {
                                ids.putAll(GroupNameCache.INSTANCE.getGroupNames());
                            }
                            GroupNameCache.INSTANCE.setGroupNames(ids);
                        }
                        receive(user, data.getData(), callback);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<GroupIdsEntity>> call, Throwable t) {
                        receive(user, data.getData(), callback);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<EmSyncMessage>> data, int ret) {
                callback.onResult(false);
            }

            @Override
            public void onFail(Call<BaseEntity<List<EmSyncMessage>>> call, Throwable t, int httpCode) {
                callback.onResult(false);
            }
        });
    }

    /** Keeps the messages for the user who asked for them, also when another has logged in meanwhile. */
    private synchronized void receive(String user, List<EmSyncMessage> messages, SyncResultCallback callback) {
        load();
        for (EmSyncMessage emMessage : messages) {
            QfMessage message = SyncMessageRouter.INSTANCE.dispatch(emMessage);
            if (message != null && user.equals(owner)) {
                addMessage(message);
            } else if (message != null) {
                ChatDbManager.save(user, message);
            }
        }
        callback.onResult(true);
    }

    private final List<Runnable> changeListeners = new ArrayList<>();

    /** The conversation with a user (chatType 1) or a group (2), made empty when there is none. */
    public synchronized QfConversation getOrCreateConversation(String id, int chatType) {
        load();
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id);
            conversations.put(id, conversation);
        }
        conversation.setType(chatType);
        return conversation;
    }

    /** Listeners run on the main thread after a conversation's messages change. */
    public synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public synchronized void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public synchronized void notifyChanged() {
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(listener);
        }
    }
}
