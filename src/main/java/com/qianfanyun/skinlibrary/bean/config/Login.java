package com.qianfanyun.skinlibrary.bean.config;

/**
 * Login page style from base_setting.login: "1" is the page without a background picture.
 */
public class Login {

    private String style = "0";

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
