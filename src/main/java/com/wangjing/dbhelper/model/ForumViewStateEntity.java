package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * How far a thread page was scrolled, saved so it reopens where it was left.
 */
public class ForumViewStateEntity implements Serializable {

    private Long id;
    private int tid;
    private int scrollY;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
