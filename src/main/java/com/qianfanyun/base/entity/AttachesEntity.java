package com.qianfanyun.base.entity;

/**
 * One attached image of a post or profile album.
 */
public class AttachesEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
