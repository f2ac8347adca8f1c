package com.qianfanyun.base.entity.follow;

import java.util.List;

/**
 * The info flow's follow module (type 120): users to follow under a title, and the module's like
 * flag and count.
 */
public class InfoFollowEntity {
    public String title;
    public List<User> users;
    private int is_like;
    private String like_num;

    public void set_like(int isLike) {
        this.is_like = isLike;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String likeNum) {
        this.like_num = likeNum;
    }

    /** One user offered to follow; is_follow is 1 once the viewer follows them. */
    public static class User {
        public int uid;
        public String username;
        public int is_follow;
    }
}
