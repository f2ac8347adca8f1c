package com.pelmevex.app164890.entity.live;

/**
 * A bullet comment of a live, at its play time in milliseconds.
 */
public class LiveBulletEntity {
    public Integer id;
    public Integer room_id;
    public String content;
    public Long play_time;
    public LiveEntity.User user;
}
