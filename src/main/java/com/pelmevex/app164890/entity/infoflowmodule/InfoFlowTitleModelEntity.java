/*
 * Holds six public title-and-description values, each with a getter and setter. The accessors read
 * and write the same fields with no checks or defaults, so callers can use either the fields or
 * the accessors. It implements Serializable so instances can go through object streams.
 */
package com.pelmevex.app164890.entity.infoflowmodule;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change can no longer be
 * read.
 */
public class InfoFlowTitleModelEntity implements Serializable {

    public String title;
    public int    show_title;
    public int    desc_status;
    public String desc_direct;
    public String desc_content;
    public int    style;

    public String getDesc_content() {
        return desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
