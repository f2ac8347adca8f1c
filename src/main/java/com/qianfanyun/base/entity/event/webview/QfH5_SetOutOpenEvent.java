package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_SetOutOpenEvent {
    private final String tag;
    private final int hideOut;

    public QfH5_SetOutOpenEvent(String tag, int hideOut) {
        this.tag = tag;
        this.hideOut = hideOut;
    }

    public String getTag() {
        return tag;
    }

    public int getHideOut() {
        return hideOut;
    }
}
