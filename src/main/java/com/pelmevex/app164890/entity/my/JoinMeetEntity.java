/*
 * Wraps a response whose data is a single int rather than an object, alongside ret and text; data
 * reads 0 when it was never set.
 */
package com.pelmevex.app164890.entity.my;

public class JoinMeetEntity {

    /**
     * ret : 1
     * text : 成功
     * data : 1
     */

    private int ret;
    private String text;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
