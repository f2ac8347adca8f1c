package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * The logged-in user as the server returns it on login or registration. token and secret sign the
 * requests made for the user; has_dangzhibu is 1 when the user belongs to a party branch.
 */
public class UserDataEntity implements Serializable {

    private int user_id;
    private String username;
    private String avatar;
    private String phone;
    private String email;
    private String sign;
    private int gender;
    private String birthday;
    private String token;
    private String secret;
    private int is_avatar_verify;
    private int has_dangzhibu;
    /** The name on a third-party platform, sent back when that account is not registered yet. */
    private String nickname;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getIs_avatar_verify() {
        return is_avatar_verify;
    }

    public void setIs_avatar_verify(int is_avatar_verify) {
        this.is_avatar_verify = is_avatar_verify;
    }

    public int getHas_dangzhibu() {
        return has_dangzhibu;
    }

    public void setHas_dangzhibu(int has_dangzhibu) {
        this.has_dangzhibu = has_dangzhibu;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The country and its dialling code the user logged in with (international mode only). */
    private String country;
    private String intelcode;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }
}
