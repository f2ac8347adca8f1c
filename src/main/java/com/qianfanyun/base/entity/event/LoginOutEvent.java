package com.qianfanyun.base.entity.event;

/**
 * Posted when the user has logged out.
 */
public class LoginOutEvent {
}
