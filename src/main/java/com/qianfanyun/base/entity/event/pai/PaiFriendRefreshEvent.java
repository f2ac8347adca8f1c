package com.qianfanyun.base.entity.event.pai;

/**
 * Asks the dating lists to reload after the profile changed.
 */
public class PaiFriendRefreshEvent {
}
