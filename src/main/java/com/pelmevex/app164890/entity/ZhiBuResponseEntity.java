/*
 * Groups a title string with a list of ZhiBuEntity items in public fields.
 */
package com.pelmevex.app164890.entity;

import java.util.List;

public class ZhiBuResponseEntity {

    public String title;
    public List<ZhiBuEntity> list;
}
