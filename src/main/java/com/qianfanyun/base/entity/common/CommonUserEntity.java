package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A user as shown next to content: id, name and avatar.
 */
public class CommonUserEntity implements Serializable {

    private int user_id;
    private String username;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
