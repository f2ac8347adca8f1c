package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * A task notice (affair) pushed with a message: its kind, what to show and the page it leads to.
 */
public class AffairEntity implements Serializable {

    private int type;
    private String title;
    private String content;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
