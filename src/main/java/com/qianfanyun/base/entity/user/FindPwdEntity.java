package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * The hint shown on the login and verification screens (may hold line breaks).
 */
public class FindPwdEntity implements Serializable {

    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }
}
