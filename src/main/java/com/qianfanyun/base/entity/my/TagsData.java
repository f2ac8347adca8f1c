package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One character tag of a dating profile. textColor and background are resource ids the screen sets to
 * colour the tag; they are not sent by the server.
 */
public class TagsData implements Serializable {

    private int id;
    private String name;
    private int textColor;
    private int background;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
