/*
 * Holds three values, a captcha String, an int named open and a sessKey String. Each has a plain
 * getter and setter that neither checks nor defaults anything, so unset Strings read null.
 */
package com.pelmevex.app164890.entity.login.v5_0;

public class ImgVerifyCodeEntity {

    private String captcha;
    private int    open;
    private String sessKey;

    public String getCaptcha() {
        return captcha;
    }

    public int getOpen() {
        return open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
