package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * An account saved on this device for the login screen's drop-down: user id, name, avatar, the
 * password (kept Base64-encoded) and when it last logged in.
 */
public class UserLoginEntity {

    private Long id;
    private int uid;
    private String userName;
    private String userPassword;
    private String avatar;
    private long loginTime;

    public UserLoginEntity() {
    }

    public UserLoginEntity(Long id, int uid, String userName, String userPassword, String avatar, long loginTime) {
        this.id = id;
        this.uid = uid;
        this.userName = userName;
        this.userPassword = userPassword;
        this.avatar = avatar;
        this.loginTime = loginTime;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The password as stored (Base64). */
    public String getUserPassword() {
        return userPassword;
    }

    /** Stores the plain password, encoded. */
    public void setUserPassword(String password) {
        this.userPassword = password == null ? null
                : Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The plain password, or null when none is saved. */
    public String getDecodeUserPassword() {
        return userPassword == null ? null
                : new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
