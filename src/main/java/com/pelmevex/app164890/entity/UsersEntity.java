/*
 * Response wrapper pairing a UserDataEntity payload with an integer ret code and a text message,
 * filled through setters and read back unchanged by getters.
 */
package com.pelmevex.app164890.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private UserDataEntity data;
    private int ret;
    private String text;

    public UserDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
