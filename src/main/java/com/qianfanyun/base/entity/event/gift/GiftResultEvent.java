package com.qianfanyun.base.entity.event.gift;

import com.qianfanyun.base.entity.gift.GiftDisplayEntity;

/**
 * The outcome of giving a gift: isSuccess 1 when it went through, with the order and the gift given. tag names
 * the page that asked and jsCallbackName its script to call back.
 */
public class GiftResultEvent {

    private String tag;
    private int isSuccess;
    private String orderId;
    private GiftDisplayEntity displayEntity;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public GiftDisplayEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftDisplayEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }
}
