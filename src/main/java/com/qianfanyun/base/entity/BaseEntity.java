package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The server's envelope: ret is the result code (0 for success), text the message to show, data the payload.
 */
public class BaseEntity<T> implements Serializable {

    private int ret;
    private String text;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
