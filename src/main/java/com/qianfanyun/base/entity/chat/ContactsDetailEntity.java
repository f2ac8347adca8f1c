/*
 * Serializable holder of one contact's user_id, nickname and avatar, set and read through plain
 * accessors with no checks.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * One contact of the user.
 */
public class ContactsDetailEntity implements Serializable {

    /**
     * 0 until set; nickname and avatar start as null.
     */
    private int user_id;
    private String nickname;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
