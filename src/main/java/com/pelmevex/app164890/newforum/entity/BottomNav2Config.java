/*
 * Holds the on/off flags for a rich-text toolbar's formatting state; every flag, focus included,
 * is false on creation.
 */
package com.pelmevex.app164890.newforum.entity;

public class BottomNav2Config {

    public BottomNav2Config() {
    }

    public boolean hasFocus;
    public boolean isBold;   //加粗
    public boolean isItlia;  //斜体
    public boolean isOrderedlist; //有序列表
    public boolean isUnorderedlist; //无序列表
    public boolean isQuote; //引用
    public boolean isH1; //标题
    public boolean isH2; //大标题
    public boolean isH3; //大小标题

    /**
     * Clears every formatting flag but sets hasFocus to true, so after a reset the state reports
     * focus with no style active.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false; //标题
        isH2 = false; //大标题
        isH3 = false; //大小标题
        hasFocus = true;
    }

}
