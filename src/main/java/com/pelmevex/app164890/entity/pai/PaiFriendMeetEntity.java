/*
 * Nests the types for a page of meet cards: the outer class and PaiFriendMeetData hold no fields,
 * and PaiFriendMeetList is the card itself. A card carries the avatar with its type, the name,
 * distance, age, height, constellation and total likes. Each property has a plain getter and
 * setter with no checks.
 */
package com.pelmevex.app164890.entity.pai;

/**
 * A page of meet cards.
 */
public class PaiFriendMeetEntity {

    /**
     * Holds no fields of its own; it only scopes the card type beneath it.
     */
    public static class PaiFriendMeetData {

        /**
         * One person's meet card.
         */
        public static class PaiFriendMeetList {
            private String user_avatar;
            /**
             * user_avatar_type is the only number on the card, so an absent value reads 0, while
             * the string fields read null.
             */
            private int user_avatar_type;
            private String user_name;
            /**
             * distance, age, height and like_times_total are kept as text, so they are shown as
             * sent and are not meant for arithmetic without parsing.
             */
            private String distance;
            private String age;
            private String height;
            private String constellation;
            private String like_times_total;

            public String getUser_avatar() { return user_avatar; }
            public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar; }
            public int getUser_avatar_type() { return user_avatar_type; }
            public void setUser_avatar_type(int user_avatar_type) { this.user_avatar_type = user_avatar_type; }
            public String getUser_name() { return user_name; }
            public void setUser_name(String user_name) { this.user_name = user_name; }
            public String getDistance() { return distance; }
            public void setDistance(String distance) { this.distance = distance; }
            public String getAge() { return age; }
            public void setAge(String age) { this.age = age; }
            public String getHeight() { return height; }
            public void setHeight(String height) { this.height = height; }
            public String getConstellation() { return constellation; }
            public void setConstellation(String constellation) { this.constellation = constellation; }
            public String getLike_times_total() { return like_times_total; }
            public void setLike_times_total(String like_times_total) { this.like_times_total = like_times_total; }
        }
    }
}
