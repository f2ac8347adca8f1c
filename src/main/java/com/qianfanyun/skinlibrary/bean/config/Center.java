package com.qianfanyun.skinlibrary.bean.config;

/** A module bar's centre: what it shows (center_option), its title and the title's colour. */
public class Center {

    private int center_option;
    private String title;
    private String title_color;

    public Center setCenter_option(int center_option) {
        this.center_option = center_option;
        return this;
    }

    public Center setTitle(String title) {
        this.title = title;
        return this;
    }

    public Center setTitle_color(String title_color) {
        this.title_color = title_color;
        return this;
    }
}
