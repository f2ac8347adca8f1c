package chatdb;

import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;

/**
 * The chat records kept on this device: the messages of ChatCore's conversations and their
 * unread counts.
 */
public final class ChatDbManager {

    private ChatDbManager() {
    }

    /** Deletes every conversation's messages. */
    public static void clearRecords() {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.getMessageList().clear();
        }
    }

    /** Resets every conversation's unread count. */
    public static void clearCache() {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.setUnReadMessageCount(0);
        }
    }

    public static final ChatDbManager INSTANCE = new ChatDbManager();

    /** The logged-in user's id. */
    public String getLoginUserId() {
        return String.valueOf(account.UserManager.getInstance().getUid());
    }

    /** Deletes one message from its conversation. */
    public void deleteMessage(com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.getMessageList().remove(message);
        }
    }
}
