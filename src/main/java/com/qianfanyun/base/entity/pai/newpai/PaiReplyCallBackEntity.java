package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;

/**
 * Answer to a posted comment: the new comment as a module and the new total of comments.
 */
public class PaiReplyCallBackEntity implements Serializable {

    private ModuleItemEntity<PaiReplyEntity> reply;
    private String reply_num;

    public ModuleItemEntity<PaiReplyEntity> getReply() {
        return reply;
    }

    public void setReply(ModuleItemEntity<PaiReplyEntity> reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
