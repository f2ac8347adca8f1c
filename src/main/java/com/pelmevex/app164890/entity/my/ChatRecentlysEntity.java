/*
 * Wraps a single list of ChatRecentlyEntity in a Serializable holder with a fixed
 * serialVersionUID.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

public class ChatRecentlysEntity implements Serializable {
    /**
     * 最近联系人信息的封装实体类
     * 里面只有一个list
     */
    private static final long serialVersionUID = -1503426831158989260L;
    private List<ChatRecentlyEntity> list;

    /**
     * The only constructor stores the given list reference itself, so later changes to that list
     * show through getList; a null argument leaves list null.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> list) {
        this.list = list;
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }
}
