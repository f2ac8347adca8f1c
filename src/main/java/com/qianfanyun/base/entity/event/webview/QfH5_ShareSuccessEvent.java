package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it.
 */
public class QfH5_ShareSuccessEvent {
    private final int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
