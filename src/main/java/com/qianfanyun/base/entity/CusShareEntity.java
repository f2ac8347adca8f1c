package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A share item a web page adds to the share dialog: its title and the page script called when tapped.
 */
public class CusShareEntity implements Serializable {

    private String title;
    private String jsCallbackName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
