/*
 * Immutable carrier of a page's share settings: the constructor fixes all nine values and the
 * getters only read them, so every receiver sees exactly what the sender passed.
 */
package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_SetShareInfoEvent {
    private final String tag;
    /**
     * No value is checked for null here, so any String field may arrive null.
     */
    private final String title;
    private final String url;
    private final String image;
    private final String description;
    private final int shareType;
    private final String shareAppLink;
    /**
     * fromNewJS is a plain boolean and cannot be null.
     */
    private final boolean fromNewJS;
    private final String functionName;

    /**
     * Arguments bind by position, and seven of the nine are Strings, so swapping two of them at a
     * call site still compiles.
     */
    public QfH5_SetShareInfoEvent(String tag, String title, String url, String image, String description, int shareType, String shareAppLink, boolean fromNewJS, String functionName) {
        this.tag = tag;
        this.title = title;
        this.url = url;
        this.image = image;
        this.description = description;
        this.shareType = shareType;
        this.shareAppLink = shareAppLink;
        this.fromNewJS = fromNewJS;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getShareType() {
        return shareType;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public String getFunctionName() {
        return functionName;
    }
}
