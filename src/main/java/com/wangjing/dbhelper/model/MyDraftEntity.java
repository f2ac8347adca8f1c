package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A saved draft. pid is the id of the pai post it holds, null for other drafts; its pictures are ImageEntity
 * rows whose pid is this draft's id.
 */
public class MyDraftEntity implements Serializable {

    private Long id;
    private Long pid;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
