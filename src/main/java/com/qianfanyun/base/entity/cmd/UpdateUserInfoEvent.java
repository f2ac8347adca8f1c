package com.qianfanyun.base.entity.cmd;

/**
 * Posted when the server says the user's profile changed and it should be read again.
 */
public class UpdateUserInfoEvent {
}
