/*
 * Plain serializable bean: an int sort id, 0 until set, and its display name, each stored and
 * returned unchanged.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * One sort order offered for a forum plate's threads.
 */
public class ForumPlateFilterEntity implements Serializable {

    private int sortid;
    private String name;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
