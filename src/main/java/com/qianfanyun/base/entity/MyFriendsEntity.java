package com.qianfanyun.base.entity;

import java.util.List;

/**
 * A page of the user's follows or fans (feed), with the friend screen's tab names (ext.tabs).
 */
public class MyFriendsEntity {
    public Ext ext;
    public List<Friend> feed;

    public Ext getExt() {
        return ext;
    }

    public List<Friend> getFeed() {
        return feed;
    }

    public static class Ext {
        public List<Tab> tabs;

        public List<Tab> getTabs() {
            return tabs;
        }
    }

    public static class Tab {
        public String tab_name;

        public String getTab_name() {
            return tab_name;
        }
    }

    /** A user in the list and whether the viewer follows them (is_followed 1). */
    public static class Friend {
        public int user_id;
        public String username;
        public int is_followed;
    }
}
