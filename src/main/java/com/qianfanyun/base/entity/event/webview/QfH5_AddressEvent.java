package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_AddressEvent {
    private final String tag;
    private final String functionName;
    private final String id;

    public QfH5_AddressEvent(String tag, String functionName, String id) {
        this.tag = tag;
        this.functionName = functionName;
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getId() {
        return id;
    }
}
