package com.pelmevex.app164890.entity;

import java.util.List;

/** A gift sender's place in a popularity ranking: rank, name, avatar and the gifts' worth. */
public class UserSend {
    public String rank;
    public String username;
    public String avatar;
    public int num;

    /** A ranking: its rows, and the viewer's own place (user_send). */
    public static class Ranking {
        public List<UserSend> list;
        public UserSend user_send;
    }
}
