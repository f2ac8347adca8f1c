package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class FullVideoSizeEvent {
    private final String tag;
    private final int width;
    private final int height;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public String getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
