package com.qianfanyun.skinlibrary.bean.config;

/** The chat entrance settings: say_hi 1 offers a greeting button. */
public class Chat {
    public int say_hi;

    public int getSay_hi() {
        return say_hi;
    }
}
