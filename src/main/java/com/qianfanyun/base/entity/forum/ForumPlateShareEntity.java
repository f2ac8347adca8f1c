package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * How a forum plate, column or video is shared: title, description, image, the page address and
 * the in-app address (direct) the shared link opens.
 */
public class ForumPlateShareEntity implements Serializable {

    private String title;
    private String desc;
    private String image;
    private String url;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
