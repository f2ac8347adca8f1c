package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_SetShareWordEvent {
    private final String tag;
    private final String word;
    private final String jsCallbackName;

    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
