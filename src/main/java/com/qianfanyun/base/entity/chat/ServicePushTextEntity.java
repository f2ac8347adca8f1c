/*
 * Holds one pushed text string, stored and returned unchanged by its accessors.
 */
package com.qianfanyun.base.entity.chat;

/** A service account's pushed text. */
public class ServicePushTextEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
