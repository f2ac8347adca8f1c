package com.qianfanyun.base.util;

import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

import account.UserManager;

/**
 * Unread chat counts as the app shows them.
 */
public class ChatUtils {

    /** Unread messages of the conversations whose notifications are on (muted groups left out). */
    public static int getUnreadMsgCountTotal() {
        int count = 0;
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            if (!ChatMessageManager.INSTANCE.getMutedGroups().contains(conversation.getId())) {
                count += conversation.getUnReadMessageCount();
            }
        }
        return count;
    }

    /** Unread messages still held while nobody is logged in; none while a user is. */
    public static int getNoLoginMsgCount() {
        return UserManager.getInstance().isLogin() ? 0 : ChatCore.INSTANCE.getUnreadCount();
    }
}
