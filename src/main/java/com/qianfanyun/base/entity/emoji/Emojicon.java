package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

/**
 * One emoji of the keyboard: its drawable, the text it stands for in a message (like "[微笑]") and the set it
 * belongs to.
 */
public class Emojicon implements Serializable {

    private int icon;
    private String emoji;
    private int type;

    public Emojicon() {
    }

    public Emojicon(int icon, String emoji, int type) {
        this.icon = icon;
        this.emoji = emoji;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
