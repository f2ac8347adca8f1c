/*
 * Response holder whose payload carries one int allow value, with ret and text beside it.
 */
package com.pelmevex.app164890.entity.chat;

public class CheckAllowEntity {
    private CheckAllowData data;
    private int ret;
    private String text;

    public CheckAllowData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(CheckAllowData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Declared as an inner, non-static class, so creating one needs an enclosing CheckAllowEntity,
     * e.g. outer.new CheckAllowData(); allow reads as 0 when unset.
     */
    public class CheckAllowData {
        private int allow;

        public int getAllow() {
            return allow;
        }

        public void setAllow(int allow) {
            this.allow = allow;
        }

    }
}
