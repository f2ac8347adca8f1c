package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * A thread page: its HTML (data) and its state (params).
 */
public class PostData implements Serializable {

    private String data;
    private Params params;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        this.params = params;
    }
}
