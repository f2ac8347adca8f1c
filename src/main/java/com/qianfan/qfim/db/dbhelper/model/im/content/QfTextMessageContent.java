package com.qianfan.qfim.db.dbhelper.model.im.content;

/** The body of a text message (type 1): its text. */
public class QfTextMessageContent {
    private final String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
