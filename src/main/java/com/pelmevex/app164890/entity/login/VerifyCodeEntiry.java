/*
 * Wraps a response of ret, text and a nested VerifyCodeData object that holds a single int, open.
 */
package com.pelmevex.app164890.entity.login;

public class VerifyCodeEntiry {

    /**
     * ret : 1
     * text : 发送成功
     * data : {"open":0}
     */

    private int ret;
    private String text;
    private VerifyCodeData data;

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

    public VerifyCodeData getData() {
        return data;
    }

    public void setData(VerifyCodeData data) {
        this.data = data;
    }

    /**
     * VerifyCodeData is an inner class, not a static one, so each instance is bound to an
     * enclosing VerifyCodeEntiry and must be created through one, as outer.new VerifyCodeData().
     */
    public class VerifyCodeData {
        /**
         * open : 0
         */

        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
