package com.qianfanyun.base.entity.event.my;

/** A collected item was removed. */
public class RemoveCollectEvent {
}
