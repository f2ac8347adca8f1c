package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Answer to liking a thread.
 */
public class ThumbsUpEntity implements Serializable {

    /**
     * The like task of the thread, when the like earned something.
     */
    public TaskReplyInfo task_info;
}
