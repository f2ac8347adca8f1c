package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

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
}
