package com.qianfan.qfim.db.dbhelper.model.im;

import com.qianfan.qfim.core.ChatMessageManager;

import java.util.ArrayList;
import java.util.List;

import chatdb.ChatDbManager;

/**
 * One conversation: the peer's id (the sender of a one-to-one chat, the group of a group chat),
 * its messages, oldest first, and how many of them are unread.
 */
public class QfConversation {

    private final String id;
    private final List<QfMessage> messageList = new ArrayList<>();
    private int unReadMessageCount;

    public QfConversation(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    private int type = 1;

    /** 1 one-to-one, 2 group. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Marks every message read here and in the chat records (the screen's meet tip, without an id, is not kept); user is the reader's id. */
    public void markAllMessageRead(String user) {
        unReadMessageCount = 0;
        for (QfMessage message : messageList) {
            if (message.getDirect() == 0 && message.getStatus() != 2) {
                message.setStatus(2);
                if (!message.getMsg_id().isEmpty()) {
                    ChatDbManager.save(ChatMessageManager.INSTANCE.getLoginName(), message);
                }
            }
        }
    }
}
