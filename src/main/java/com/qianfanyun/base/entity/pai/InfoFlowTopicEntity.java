package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * A topic that can be put into a post (shown as #name#).
 */
public class InfoFlowTopicEntity implements Serializable {

    public String name;
    /** The topic's link. */
    public String direct;

    public int id;
    /** How many pais the topic holds. */
    public int join_num;
    /** 1 when the viewer follows the topic. */
    public int is_follow;

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getDirect() {
        return direct;
    }
}
