package com.qianfanyun.base.entity.gift;

/** One gift income: whether cash-out is open (1), the amount and its explanation. */
public class GiftIncomeDetailEntity {

    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
