/*
 * Pairs a colour string with a selected flag; both are set at construction but stay public and
 * writable.
 */
package com.pelmevex.app164890.newforum.entity;

public class ChooseColorEntity {

    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
