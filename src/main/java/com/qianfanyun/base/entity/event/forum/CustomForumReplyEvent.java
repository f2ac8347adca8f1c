package com.qianfanyun.base.entity.event.forum;

/**
 * A reply posted from a web page's reply box. tag names the page, callbackName the page script to call with
 * callbackParams (a JSON object), anonymous 1 when the reply was anonymous.
 */
public class CustomForumReplyEvent {

    private String tag;
    private String callbackName;
    private String callbackParams;
    private int anonymous;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
