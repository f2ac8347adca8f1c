package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * Answer to publishing a thread.
 */
public class ForumPublishResultData implements Serializable {

    /**
     * The new thread's id.
     */
    public int id;
    /**
     * Above 0 when the thread must be paid for first: the order to pay.
     */
    public int order_id;
}
