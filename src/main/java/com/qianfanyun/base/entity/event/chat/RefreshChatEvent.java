package com.qianfanyun.base.entity.event.chat;

/**
 * Asks the open chat screen to reload its messages.
 */
public class RefreshChatEvent {
}
