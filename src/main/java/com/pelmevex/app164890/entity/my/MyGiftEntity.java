package com.pelmevex.app164890.entity.my;

/** A gift the user received or sent: the other user, the gift and how many. */
public class MyGiftEntity {
    public String username;
    public String gift;
    public int num;
}
