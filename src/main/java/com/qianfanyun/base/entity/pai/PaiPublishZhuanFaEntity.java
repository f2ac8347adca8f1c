package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * What a forward (retweet) inside the app points to: the kind and id of the content, and the title,
 * image and address shown for it.
 */
public class PaiPublishZhuanFaEntity implements Serializable {

    private int type;
    private int id;
    private String title;
    private String image;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
