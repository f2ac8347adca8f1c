/*
 * Holds four plain values: an int has_account and the mobile, umeng_record_id and username
 * Strings. The getters and setters store and return these values unchanged.
 */
package com.pelmevex.app164890.entity.login.v5_0;

public class UmengTokenDecodeEntity {


    /**
     * has_account : 1
     * username : admin
     */
    private int has_account;
    /**
     * The String getters return null, not "", when a value is unset, unlike the getters in
     * MyLikeEntity that turn null into an empty string.
     */
    private String mobile;
    private String umeng_record_id;
    private String username;

    public int getHas_account() {
        return has_account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public String getUsername() {
        return username;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
