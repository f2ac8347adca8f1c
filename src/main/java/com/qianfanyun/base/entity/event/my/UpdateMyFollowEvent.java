package com.qianfanyun.base.entity.event.my;

/** The user's follows changed: the follow list reloads. */
public class UpdateMyFollowEvent {
}
