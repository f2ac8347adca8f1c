package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class JsUploadEvent {
    private final String tag;
    private final int state;
    private final String jsonUrls;
    private final String functionName;

    public JsUploadEvent(String tag, int state, String jsonUrls, String functionName) {
        this.tag = tag;
        this.state = state;
        this.jsonUrls = jsonUrls;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public String getFunctionName() {
        return functionName;
    }
}
