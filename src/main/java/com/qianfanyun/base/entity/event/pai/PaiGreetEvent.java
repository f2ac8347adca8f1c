package com.qianfanyun.base.entity.event.pai;

/** A greeting picked for a user (uid, the greeting's notifytext_id), addressed to the screen named by tag. */
public class PaiGreetEvent {
    private final String tag;
    private final int uid;
    private final int notifytext_id;

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public int getUid() {
        return uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }
}
