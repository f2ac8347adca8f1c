package com.qianfanyun.base.entity.event.webview;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class QfH5_HideMenuEvent {
    private final String tag;
    private final int type;
    private final int hideMenu;

    public QfH5_HideMenuEvent(String tag, int type, int hideMenu) {
        this.tag = tag;
        this.type = type;
        this.hideMenu = hideMenu;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public int getHideMenu() {
        return hideMenu;
    }
}
