package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The video of a saved pai post: the file and its cover image.
 */
public class PublishVideoEntity implements Serializable {

    private Long id;
    private String path;
    private String cover;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
