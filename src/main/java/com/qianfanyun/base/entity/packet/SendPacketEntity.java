package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * A red packet to send: what it goes to (one of RedPacketTargetType) and that thing's id.
 */
public class SendPacketEntity implements Serializable {

    private int targetType;
    private int targetId;

    /**
     * Where a red packet is sent.
     */
    public interface RedPacketTargetType {
        int RED_PACKET_TARGET_TYPE_POST = 1;
        int RED_PACKET_TARGET_TYPE_PAI = 2;
        int RED_PACKET_TARGET_TYPE_CHAT = 3;
        int RED_PACKET_TARGET_TYPE_GROUP = 4;
    }

    public SendPacketEntity() {
    }

    public SendPacketEntity(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
