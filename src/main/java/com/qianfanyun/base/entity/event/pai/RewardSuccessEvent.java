package com.qianfanyun.base.entity.event.pai;

/**
 * Posted after a reward payment went through.
 */
public class RewardSuccessEvent {
}
