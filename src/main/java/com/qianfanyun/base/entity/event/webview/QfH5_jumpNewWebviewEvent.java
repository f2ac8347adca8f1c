package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it.
 */
public class QfH5_jumpNewWebviewEvent {
    private final String fromTag;
    private final String functionName;

    public QfH5_jumpNewWebviewEvent(String fromTag, String functionName) {
        this.fromTag = fromTag;
        this.functionName = functionName;
    }

    public String getFromTag() {
        return fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
