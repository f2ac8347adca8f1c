/*
 * Holds one row of friend recommendations in PaiFriendRecommendData: ids and flags as ints, the
 * display values as strings. The outer class has no fields; each property has a one-line getter
 * and setter.
 */
package com.pelmevex.app164890.entity.pai;

/** The friend recommendations' rows. */
public class PaiFriendRecommendEntity {

    public static class PaiFriendRecommendData {
        /**
         * user_id, have_audio and avatar_type are primitive ints, so any of them missing reads as
         * 0; a 0 user_id cannot be told from an absent one.
         */
        private int user_id, have_audio, avatar_type;
        /**
         * Six string fields, each null until set; age, height and distance stay text as the server
         * sends them.
         */
        private String user_name, avatar, age, height, distance, like_times_total;

        public int getUser_id() { return user_id; }
        public void setUser_id(int v) { user_id = v; }
        public int getHave_audio() { return have_audio; }
        public void setHave_audio(int v) { have_audio = v; }
        public int getAvatar_type() { return avatar_type; }
        public void setAvatar_type(int v) { avatar_type = v; }
        public String getUser_name() { return user_name; }
        public void setUser_name(String v) { user_name = v; }
        public String getAvatar() { return avatar; }
        public void setAvatar(String v) { avatar = v; }
        public String getAge() { return age; }
        public void setAge(String v) { age = v; }
        public String getHeight() { return height; }
        public void setHeight(String v) { height = v; }
        public String getDistance() { return distance; }
        public void setDistance(String v) { distance = v; }
        public String getLike_times_total() { return like_times_total; }
        public void setLike_times_total(String v) { like_times_total = v; }
    }
}
