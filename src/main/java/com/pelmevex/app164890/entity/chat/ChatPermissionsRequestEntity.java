/*
 * Wraps a ChatPermissionEntity from the base library together with a ret code and a text message;
 * getters return the stored references unchanged, so data is null until setData is called.
 */
package com.pelmevex.app164890.entity.chat;

import com.qianfanyun.base.entity.chat.ChatPermissionEntity;

public class ChatPermissionsRequestEntity {
    private ChatPermissionEntity data;
    private int ret;
    private String text;

    public ChatPermissionEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ChatPermissionEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
