package com.pelmevex.app164890.entity.live;

import com.qianfanyun.base.entity.my.UserTagEntity;

/**
 * A live: the room and stream (data) from a start or room request; the figures from a close.
 */
public class LiveEntity {
    public Data data;
    public String gift_num;
    public String live_num;

    public static class Data {
        public int id;
        public int room_id;
        /** 1 while the room is live. */
        public int status;
        /** 1 for a replay of an ended live. */
        public int live_type;
        public String push_url;
        public String play_url;
        public int hot;
        public int look_num;
        public int is_follow;
        public User user;
    }

    public static class User {
        public Integer uid;
        public String username;
        public String avatar;
        public UserTagEntity tags;
    }
}
