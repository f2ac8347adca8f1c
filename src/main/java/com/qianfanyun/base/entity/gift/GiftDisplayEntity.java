package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

/**
 * A gift as shown after giving it: its name and how many were given.
 */
public class GiftDisplayEntity implements Serializable {

    private String giftName;
    private int giftCount;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
