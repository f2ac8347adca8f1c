package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A WeChat mini program a share can open: its original id (userName), the page path and the program type
 * (0 release, 1 test, 2 preview).
 */
public class WxParams implements Serializable {

    private String userName;
    private String path;
    private int miniprogramType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
