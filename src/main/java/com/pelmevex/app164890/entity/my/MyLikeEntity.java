/*
 * Wraps a response of ret, text and a list of MyLikeData entries. Most String getters here turn
 * null into "", so callers get a non-null String without checking. getAvatar is the only getter
 * that changes a stored value. The int fields, getU_level and getData have no such default.
 */
package com.pelmevex.app164890.entity.my;

import java.util.List;

import xd.ImageAddress;

public class MyLikeEntity {

    /**
     * ret : 1
     * text :
     */

    private int ret;
    private String text;
    /**
     * getData returns data as stored, with no default, so a response without data gives null here
     * and not an empty list.
     */
    private List<MyLikeData> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        // A null text becomes "": for a response with no text, getText().length() is 0 instead of
        // throwing a NullPointerException.
        if (text != null) {
            return text;
        }
        return "";
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<MyLikeData> getData() {
        return data;
    }

    public void setData(List<MyLikeData> data) {
        this.data = data;
    }

    /**
     * Static nested entry type. Number-like fields such as age, height, like_person_num and
     * distance are Strings, so the null age and height in the class comment's sample are stored as
     * null and read back as "".
     */
    public static class MyLikeData {
        /**
         * user_id : 1
         * u_level : recomend
         * u_level_name : 推荐会员
         * u_level_num : #1
         * u_level_gender : 0
         * age : null
         * height : null
         * like_person_num : 88
         * distance : 1111111
         */

        private int user_id;
        private String user_name;
        private String avatar;
        private String u_level;
        private String u_level_name;
        private String u_level_num;
        /**
         * u_level_gender and user_id are ints and read 0 when unset, so a stored 0 cannot be told
         * apart from a missing value.
         */
        private int u_level_gender;
        private String age;
        private String height;
        private String like_person_num;
        private String distance;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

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
            // Only a non-null avatar is passed to ImageAddress.withScheme. A null avatar returns "" without that
            // call.
            if (avatar != null) {
                return ImageAddress.withScheme(avatar);
            }
            return "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * getU_level is the only String getter in MyLikeData without the null-to-empty default, so
         * it can return null.
         */
        public String getU_level() {
            return u_level;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        public String getU_level_name() {
            if (u_level_name != null) {
                return u_level_name;
            }
            return "";
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        public String getU_level_num() {
            if (u_level_num != null) {
                return u_level_num;
            }
            return "";
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }

        public int getU_level_gender() {
            return u_level_gender;
        }

        public void setU_level_gender(int u_level_gender) {
            this.u_level_gender = u_level_gender;
        }

        public String getAge() {
            if (age != null) {
                return age;
            }
            return "";
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHeight() {
            if (height != null) {
                return height;
            }
            return "";
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getLike_person_num() {
            if (like_person_num != null) {
                return like_person_num;
            }
            return "";
        }

        public void setLike_person_num(String like_person_num) {
            this.like_person_num = like_person_num;
        }

        /**
         * distance is returned unchanged with no unit handling: a value set as "1200" reads back
         * as "1200", and null reads back as "".
         */
        public String getDistance() {
            if (distance != null) {
                return distance;
            }
            return "";
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
