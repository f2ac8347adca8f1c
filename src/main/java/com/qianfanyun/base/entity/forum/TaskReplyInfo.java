package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * The reply/like red packet task of a thread, as its bottom bar shows it.
 */
public class TaskReplyInfo implements Serializable {

    /**
     * 1 when liking the thread also earns a reward.
     */
    public int ping_open;
}
