package com.qianfanyun.skinlibrary.bean.config;

/** An entrance on a module bar: its icon and the link it opens. */
public class Entrance {

    private String icon;
    private String direct;

    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }
}
