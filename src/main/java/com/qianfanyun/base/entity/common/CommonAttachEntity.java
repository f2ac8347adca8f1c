/*
 * Serializable attachment record holding type, url, width and height plus thumb_url and play_url,
 * each with a plain getter and setter and no checks between them.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A picture or video (type) attached to content, with its address and size.
 */
public class CommonAttachEntity implements Serializable {

    /**
     * type is a bare int with no named values here; it defaults to 0.
     */
    private int type;
    private String url;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * thumb_url and play_url are kept apart from url and start null; nothing here fills one from
     * another.
     */
    private String thumb_url;
    private String play_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
