/*
 * Holds the addresses and pixel size of one attached image. It is Serializable, so it can be
 * written with standard Java serialization.
 */
package com.qianfanyun.base.entity;

/**
 * One attached image of a post or profile album.
 */
public class AttachesEntity implements java.io.Serializable {
    private String url;
    private String big_url;
    private String video_url;
    /**
     * width and height are 0 until their setters are called.
     */
    private int width;
    private int height;

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
