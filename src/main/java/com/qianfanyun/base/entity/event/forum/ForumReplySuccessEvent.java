package com.qianfanyun.base.entity.event.forum;

import com.qianfanyun.base.entity.forum.TaskReplyInfo;

/**
 * A reply to a thread went through. tag is the thread id; pid the new reply, with its text and author; the task
 * info is set when the reply earned a reward.
 */
public class ForumReplySuccessEvent {

    private String tag;
    private String pid;
    private String replyContent;
    private String reply_username;
    private String reply_avatar;
    private TaskReplyInfo task_reply_info;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }
}
