package com.pelmevex.app164890.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;

/** A message as one line of text: its text, or what kind of message it is. */
public final class MessageTextUtils {
    private MessageTextUtils() {
    }

    public static String getMessageText(QfMessage message) {
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return ((QfTextMessageContent) message.getContentObject()).getMessageText();
        }
    }
}
