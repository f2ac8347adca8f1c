package com.qianfanyun.base.entity.event.pai;

/**
 * Asks the screen showing side_id to open its reply box. type tells what is replied to ("comment"),
 * replyId and replyUsername the reply being answered (0 and null for a direct comment).
 */
public class ReplyInfoEvent {

    private int sideId;
    private int replyId;
    private String replyUsername;
    private String type;

    public ReplyInfoEvent() {
    }

    public ReplyInfoEvent(int sideId, int replyId, String replyUsername, String type) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.replyUsername = replyUsername;
        this.type = type;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
