/*
 * Plain holder for one cover-style option: an int style, a display name, and enabled and selected
 * flags.
 */
package com.pelmevex.app164890.newforum.entity;

public class CoverStyleEntity {
    public int style;
    public String name;
    public boolean isEnable;
    public boolean isSelect;
}
