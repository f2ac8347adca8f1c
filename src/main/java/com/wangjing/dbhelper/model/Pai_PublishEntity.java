package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A pai (circle) post saved before publishing: its text and the id of its video row, if any.
 */
public class Pai_PublishEntity implements Serializable {

    private Long id;
    private String content;
    private Long video;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
