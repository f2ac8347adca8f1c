package com.qianfanyun.skinlibrary.bean.config;

/** The config's global icon settings; chat holds the chat entrance's. */
public class Global_icon {
    public Chat chat;

    public Chat getChat() {
        return chat;
    }
}
