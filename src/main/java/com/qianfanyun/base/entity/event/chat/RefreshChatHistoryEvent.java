package com.qianfanyun.base.entity.event.chat;

/**
 * Asks the recent-chats list to reload.
 */
public class RefreshChatHistoryEvent {
}
