/*
 * Wraps a response of ret, text, a login_vip int and two lists of MyMeetList, data and list. The
 * two lists share an element type but are set and read independently. Each MyMeetList holds online
 * and vip ints, an id, name and avatar, and level, age, height, distance, distance_desc and
 * last-login texts, plus UserTagEntity tags and a badges list. Only getUser_name and getAvatar
 * turn null into ""; every other String getter may return null.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class MyMeetEntity {
    /**
     * ret : 1
     * text :
     * login_vip : 0
     */

    private int ret;
    private String text;
    /**
     * login_vip is an int, so it reads 0 when the value is absent.
     */
    private int login_vip;
    /**
     * data and list are separate fields of the same type; setting one leaves the other untouched,
     * so a caller must read whichever one the response filled, and either may be null.
     */
    private List<MyMeetList> data;
    private List<MyMeetList> list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLogin_vip() {
        return login_vip;
    }

    public void setLogin_vip(int login_vip) {
        this.login_vip = login_vip;
    }

    public List<MyMeetList> getData() {
        return data;
    }

    public void setData(List<MyMeetList> data) {
        this.data = data;
    }

    public List<MyMeetList> getList() {
        return list;
    }

    public void setList(List<MyMeetList> list) {
        this.list = list;
    }

    public static class MyMeetList {
        /**
         * is_online : 0
         * user_id : 133
         * u_level :
         * is_vip : 1
         * age : 5298
         * height : 兆赫
         * u_level_name : 默认认证
         */

        private int is_online;
        private int user_id;
        private String user_name;
        private String avatar;
        private String u_level;
        private int u_level_gender;
        /**
         * is_online and is_vip are ints that read 0 when absent; nothing here limits them to 0 or
         * 1.
         */
        private int is_vip;
        private String age;
        private String height;
        private String u_level_name;
        private String u_level_num;
        /**
         * distance and distance_desc are two separate Strings; neither is derived from the other,
         * and both are null when unset.
         */
        private String distance;
        private String last_login;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Declared after the distance accessors, but these are fields of MyMeetList like the ones
         * above, since Java allows fields anywhere in the class body.
         */
        private UserTagEntity tags;
        private List<String> badges;
        private String distance_desc;

        public int getIs_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * A null user_name becomes "", so for a record without a name getUser_name().isEmpty() is
         * true rather than the call returning null.
         */
        public String getUser_name() {
            if (user_name != null) {
                return user_name;
            }
            return "";
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            // Returned unchanged, unlike MyLikeEntity, whose avatar getter passes the value
            // through ImageAddress.withScheme.
            if (avatar != null) {
                return avatar;
            }
            return "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getU_level() {
            return u_level;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        /**
         * getAge and getHeight return null when unset, unlike the MyLikeData versions, which
         * return "".
         */
        public String getAge() {
            return age;
        }

        public int getU_level_gender() {
            return u_level_gender;
        }

        public void setU_level_gender(int u_level_gender) {
            this.u_level_gender = u_level_gender;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * u_level_name and u_level_num also pass null through unchanged, unlike the MyLikeData
         * getters with the same names.
         */
        public String getU_level_name() {
            return u_level_name;
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        public String getU_level_num() {
            return u_level_num;
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }

        public UserTagEntity getTags() {
            return  tags;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it alter this
         * entry's badges; it is null when unset.
         */
        public List<String> getBadges() {
            return  badges;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public String getDistance_desc() {
            return  distance_desc;
        }

        public void setDistance_desc(String distance_desc) {
            this.distance_desc = distance_desc;
        }

        /**
         * last_login is a plain String returned as stored, null when unset, with no parsing or
         * formatting here.
         */
        public String getLast_login() {
            return last_login;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }
    }
}
