package com.qianfanyun.base.entity.event.chat;

/**
 * Asks the unread-count badges to refresh.
 */
public class UpdateUnreadLabelEvent {
}
