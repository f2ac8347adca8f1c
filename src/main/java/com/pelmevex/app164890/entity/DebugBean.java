package com.pelmevex.app164890.entity;

import java.io.Serializable;

/**
 * One row of the debug info screen: a title and its value. longContent puts the value on a line of its own;
 * a non-empty copyContent is what the row's copy button copies.
 */
public class DebugBean implements Serializable {

    private String title;
    private String content;
    private boolean longContent;
    private String copyContent;

    public DebugBean() {
    }

    public DebugBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public DebugBean(String title, String content, boolean longContent) {
        this(title, content);
        this.longContent = longContent;
    }

    public DebugBean(String title, String content, boolean longContent, String copyContent) {
        this(title, content, longContent);
        this.copyContent = copyContent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLongContent() {
        return longContent;
    }

    public void setLongContent(boolean longContent) {
        this.longContent = longContent;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }
}
