package com.qianfanyun.base.entity.event.chat;

/** Asks the open chat to send its classify info message. */
public class SendClassifyEvent {
}
