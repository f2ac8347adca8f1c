package com.qianfanyun.base.entity.event.pai;

/**
 * A red packet was opened: what it belongs to (SendPacketEntity.RedPacketTargetType) and that thing's id.
 */
public class RedPacketReceiveEvent {

    private int type;
    private int id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
