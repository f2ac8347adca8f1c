package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.util.EventBusProxy;

/**
 * Handles a message the server has accepted: the open chat and the conversation list reload so
 * the message shows as sent.
 */
public final class MessageHandler {

    public static final MessageHandler INSTANCE = new MessageHandler();

    private MessageHandler() {
    }

    public void handleMessage(QfMessage message, String text) {
        EventBusProxy.INSTANCE.post(new RefreshChatEvent());
    }
}
