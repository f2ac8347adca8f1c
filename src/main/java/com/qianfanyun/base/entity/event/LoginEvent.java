package com.qianfanyun.base.entity.event;

/**
 * Posted when the user has logged in.
 */
public class LoginEvent {
}
