/*
 * Holds the current formatting choices for a text toolbar: font size, colour, emphasis, alignment
 * and list style.
 */
package com.pelmevex.app164890.newforum.entity;

public class BottomNavConfig {

    public BottomNavConfig() {
    }

    /**
     * Starts at 3, while color starts null; resetDate leaves both untouched.
     */
    public  int fontSize = 3;
    public String color;
    public boolean isBold;   //加粗
    public boolean isItlia;  //斜体
    public boolean isUnderline; //下划线
    public boolean isStrikethrough; //删除线
    public boolean isLeft; //居左
    public boolean isCenter; //居中
    public boolean isRight; //居右
    public boolean isOrderedlist; //有序列表
    public boolean isunorderedlist; //无序列表

    /**
     * Clears only the boolean flags, so the chosen font size and colour survive a reset.
     */
    public void resetDate() {
        isBold = false;
        isItlia = false;
        isUnderline = false;
        isStrikethrough = false;
        isLeft = false;
        isCenter = false;
        isRight = false;
        isOrderedlist = false;
        isunorderedlist = false;
    }

}
