package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One entry of the browsing history: who viewed (uid), the kind (1 thread) and id of what was viewed, its title
 * and its reply and like counts (-1 when unknown).
 */
public class ViewHistoryItemEntity implements Serializable {

    private Long id;
    private int uid;
    private int type;
    private int side_id;
    private String content;
    private int num_replay;
    private int num_like;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }
}
