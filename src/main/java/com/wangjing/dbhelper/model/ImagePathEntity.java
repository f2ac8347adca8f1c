/*
 * Serializable record of one stored picture: its row id, the id of the post it belongs to and
 * where the image is, each exposed through plain getters and setters.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One picture of a saved pai post; paiPublish is the post's id.
 */
public class ImagePathEntity implements Serializable {

    private Long id;
    private Long paiPublish;
    private String path;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
