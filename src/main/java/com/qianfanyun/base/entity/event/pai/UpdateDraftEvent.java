package com.qianfanyun.base.entity.event.pai;

/**
 * Posted when the saved drafts changed.
 */
public class UpdateDraftEvent {
}
