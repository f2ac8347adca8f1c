/*
 * Holds one entry of layout_setting.modules, and ConfigProvider.getModuleByType returns the first
 * entry whose type matches. Strings default to "" and bar_color to an empty array, while cloud,
 * center, left, right and float_entrance stay null when the entry leaves them out. clone gives a
 * copy whose fields can be reassigned without touching the entry ConfigProvider holds.
 */
package com.qianfanyun.skinlibrary.bean.config;

/**
 * One main-tab module of layout_setting: its type (tribe, forum, channel, ...), tab name, bar
 * colours and the ids its fragment opens.
 */
public class Module implements Cloneable {

    /**
     * getModuleByType compares the type asked for with this using equals, so case and spacing must
     * match exactly.
     */
    private String type = "";

    private String tab_name = "";

    private int define_direct_type;

    private String define_direct_url = "";

    private int channel_id;

    private String forum_id = "";

    private Cloud cloud;

    private int show_nav;

    /**
     * Typed Object, so it holds whatever the parser makes for this key, and callers must test its
     * type before use.
     */
    private Object float_entrance;

    /**
     * An empty array, not null, when the entry sets no bar colours, so check its length before
     * reading entry 0.
     */
    private String[] bar_color = new String[0];

    private Center center;

    private Left left;

    private Right right;

    private String statusbar_icon_color = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public Cloud getCloud() {
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        this.cloud = cloud;
    }

    public int getShow_nav() {
        return show_nav;
    }

    public void setShow_nav(int show_nav) {
        this.show_nav = show_nav;
    }

    public Object getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(Object float_entrance) {
        this.float_entrance = float_entrance;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    /** A copy to change without changing the config's module (its bars and entrances are shared). */
    @Override
    public Module clone() {
        // Object.clone copies each field as it is, so bar_color is the same array and cloud,
        // center, left, right and float_entrance are the same objects. Writing into bar_color[0]
        // or into cloud's fields on the copy therefore changes the original too, while calling
        // setBar_color on the copy does not.
        try {
            return (Module) super.clone();
        } catch (CloneNotSupportedException e) {
            // Module implements Cloneable, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }

    /**
     * The cloud target of a module; both ints read 0 when the entry leaves them out.
     */
    public static class Cloud {

        private int target_id;

        private int content_type;

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }
    }
}
