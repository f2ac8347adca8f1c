/*
 * Serializable user record for display holding user_id, username, avatar, a direct string and an
 * is_followed flag, all read and written through plain accessors.
 */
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

    /**
     * direct is kept as raw text and is null until set.
     */
    private String direct;
    /**
     * is_followed is stored as an int rather than a boolean and is 0 until setIs_followed is
     * called.
     */
    private int is_followed;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
