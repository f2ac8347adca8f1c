package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it.
 */
public class QfH5_ShareFailedEvent {
    private final String failedReason;

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
