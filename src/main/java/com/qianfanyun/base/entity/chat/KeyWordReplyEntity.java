package com.qianfanyun.base.entity.chat;

/** One keyword a service account offers as a reply. */
public class KeyWordReplyEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
