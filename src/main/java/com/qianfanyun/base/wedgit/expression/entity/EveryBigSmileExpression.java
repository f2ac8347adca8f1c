/*
 * Plain bean: both fields start null and change only through the setters.
 */
package com.qianfanyun.base.wedgit.expression.entity;

/** One collected sticker: its id and picture. */
public class EveryBigSmileExpression {
    private String eid;
    private String url;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
