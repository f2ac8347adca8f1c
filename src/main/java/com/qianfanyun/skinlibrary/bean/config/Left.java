package com.qianfanyun.skinlibrary.bean.config;

/** A module bar's left side: what it shows (left_option) and the back button's colour. */
public class Left {

    private int left_option;
    private String back_color;

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    public void setBack_color(String back_color) {
        this.back_color = back_color;
    }
}
