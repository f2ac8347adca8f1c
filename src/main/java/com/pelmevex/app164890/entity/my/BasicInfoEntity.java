package com.pelmevex.app164890.entity.my;

import java.io.Serializable;

/**
 * Basic profile data handed between the edit screens: avatar address (header), nickname, sex as shown,
 * and birthday as yyyy-MM-dd.
 */
public class BasicInfoEntity implements Serializable {

    private String header;
    private String nickname;
    private String sex;
    private String birthday;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
