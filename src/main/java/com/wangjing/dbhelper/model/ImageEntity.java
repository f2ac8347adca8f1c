/*
 * Holds one picture of a draft as a row: id for the row, pid linking it to its draft, and the
 * picture's path.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One picture of a saved draft; pid is the draft's id.
 */
public class ImageEntity implements Serializable {

    /**
     * These are boxed Longs, so id and pid read null until set.
     */
    private Long id;
    private Long pid;
    private String path;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
