/*
 * Models a comment as a tree: items holds children of the same type, so a reply can carry its own
 * nested items. Code that walks it must handle any depth and null lists. Fields are private, with
 * plain getters and setters and no checks.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One comment: its text and attachments, its reply count (as text) and the first replies shown under it.
 */
public class PaiReplyEntity implements Serializable {

    private int id;
    private String content;
    /**
     * This is text, not a number, so it is shown as given. Any arithmetic on it needs parsing
     * first.
     */
    private String reply_num;
    private List<CommonAttachEntity> attaches;
    private List<PaiReplyEntity> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }
}
