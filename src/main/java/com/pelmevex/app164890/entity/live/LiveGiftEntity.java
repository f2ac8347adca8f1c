package com.pelmevex.app164890.entity.live;

/**
 * A gift sent in a live room.
 */
public class LiveGiftEntity {
    public Integer id;
    public Integer room_id;
    public LiveEntity.User send_user;
    public String send_hint;
    public String num;
    public String cover;
}
