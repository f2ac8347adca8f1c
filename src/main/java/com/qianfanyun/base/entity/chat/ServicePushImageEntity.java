/*
 * Plain holder of a pushed picture's icon address and its width and height, with matching getters
 * and setters and no validation.
 */
package com.qianfanyun.base.entity.chat;

/** A service account's pushed picture: its address and size. */
public class ServicePushImageEntity {
    private String icon;
    /**
     * Width and height stay 0 until set.
     */
    private int width;
    private int height;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
