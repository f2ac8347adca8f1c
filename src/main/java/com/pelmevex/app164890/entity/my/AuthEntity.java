/*
 * Wraps a response of ret, text and an AuthInfoEntity payload. Every accessor passes its value
 * through unchanged, so data is null whenever it was never set.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.my.AuthInfoEntity;

public class AuthEntity {

    /**
     * ret : 1
     * text : 已经验证成功，无需再次验证
     */

    private int ret;
    private String text;
    private AuthInfoEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AuthInfoEntity getData() {
        return data;
    }

    public void setData(AuthInfoEntity data) {
        this.data = data;
    }


}
