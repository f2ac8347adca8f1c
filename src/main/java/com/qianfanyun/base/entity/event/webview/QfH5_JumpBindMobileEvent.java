package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_JumpBindMobileEvent {
    private final String tag;
    private final String functionName;
    private final boolean bindSuccess;

    public QfH5_JumpBindMobileEvent(String tag, String functionName, boolean bindSuccess) {
        this.tag = tag;
        this.functionName = functionName;
        this.bindSuccess = bindSuccess;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }
}
