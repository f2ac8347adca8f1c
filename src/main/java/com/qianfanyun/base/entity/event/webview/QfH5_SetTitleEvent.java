package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_SetTitleEvent {
    private final String tag;

    public QfH5_SetTitleEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
