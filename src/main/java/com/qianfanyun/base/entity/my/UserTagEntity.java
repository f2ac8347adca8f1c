package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * The badges shown on a user: is_join_meet 1 when the user joined dating, and the badge groups.
 */
public class UserTagEntity implements Serializable {

    private int is_join_meet;
    private List<GroupsBean> groups;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * One badge: its text and background colour.
     */
    public static class GroupsBean implements Serializable {

        private String text;
        private String bgcolor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }
    }
}
