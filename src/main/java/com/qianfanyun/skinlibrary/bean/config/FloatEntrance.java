package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * A floating entrance button over a page: its icon, the link it opens, and its level (a higher
 * level wins over a lower one).
 */
public class FloatEntrance implements Serializable {

    private String icon;

    private String direct;

    private int level;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
