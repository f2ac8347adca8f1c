package com.qianfanyun.base.entity;

/** Who may see a home page's user lists (user_list_who) and for how long back (user_list_how_long). */
public class PrivacyEntity {
    public int user_list_who;
    public int user_list_how_long;

    public int getUser_list_who() {
        return user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }
}
