package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/** One pai (a short post) as the lists read it, with the requester's like and collect. */
public class InfoFlowPaiEntity implements Serializable {
    public int id;
    public int user_id;
    public String user_name;
    public String content;
    public int like_num;
    public int is_like;
    public int is_collect;

    /** 1 when the row is an ad. */
    public int is_ad;

    public int getId() {
        return id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int likeNum) {
        this.like_num = likeNum;
    }
}
