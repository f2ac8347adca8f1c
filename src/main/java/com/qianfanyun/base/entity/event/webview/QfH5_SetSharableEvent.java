package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_SetSharableEvent {
    private final String tag;
    private final int hide;

    public QfH5_SetSharableEvent(String tag, int hide) {
        this.tag = tag;
        this.hide = hide;
    }

    public String getTag() {
        return tag;
    }

    public int getHide() {
        return hide;
    }
}
