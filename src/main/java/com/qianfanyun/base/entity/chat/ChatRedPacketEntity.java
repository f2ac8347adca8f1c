/*
 * Mutable holder for a chat red packet's details, filled through setters. Of its ten fields only
 * pid has a getter, so the other nine can be written but not read back through this class's own
 * methods.
 */
package com.qianfanyun.base.entity.chat;

/** A red packet in a chat message, as a tap on it hands it on. */
public class ChatRedPacketEntity {
    /**
     * No constructor or initializer assigns anything, so String fields stay null and int fields
     * stay 0 until their setter runs.
     */
    private String emMessageId;
    private String eid;
    private int targetType;
    private int uid;
    private String userName;
    private String userAvatar;
    private int pid;
    private int status;
    private String msg;
    private String failureMsg;

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * This getter returns 0 when setPid was never called.
     */
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }
}
