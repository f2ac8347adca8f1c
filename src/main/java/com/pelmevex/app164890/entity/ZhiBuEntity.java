/*
 * Public-field record of one list item: an int index plus six string attributes.
 */
package com.pelmevex.app164890.entity;

public class ZhiBuEntity {

    public int index;
    public String name;
    public String cover;
    public String score;
    public String unit;
    public String direct;
    public String badge;
}
