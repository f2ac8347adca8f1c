package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of this session, built from the messages the connection receives; each
 * received message is unread.
 */
public class ChatCore {

    public static final ChatCore INSTANCE = new ChatCore();

    private final Map<String, QfConversation> conversations = new LinkedHashMap<>();

    private ChatCore() {
    }

    public synchronized void addMessage(QfMessage message) {
        String id = message.getChat_type() == 2 ? message.getTo() : message.getFrom();
        QfConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new QfConversation(id);
            conversations.put(id, conversation);
        }
        conversation.getMessageList().add(message);
        conversation.setUnReadMessageCount(conversation.getUnReadMessageCount() + 1);
        notifyChanged();
    }

    public synchronized List<QfConversation> getConversations() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (QfConversation conversation : conversations.values()) {
            count += conversation.getUnReadMessageCount();
        }
        return count;
    }

    public synchronized int getMessageCount(String id) {
        QfConversation conversation = conversations.get(id);
        return conversation == null ? 0 : conversation.getMessageList().size();
    }

    public synchronized void clearData() {
        conversations.clear();
    }

    private final List<Runnable> changeListeners = new ArrayList<>();

    /** The conversation with a user (chatType 1) or a group (2), made empty when there is none. */
    public synchronized QfConversation getOrCreateConversation(String id, int chatType) {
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
