package com.qianfanyun.base.util;

import com.pelmevex.app164890.MyApplication;

import event.EventMessage;

/**
 * Tells other screens on the bus that a post was liked or unliked, or got a reply.
 */
public class ThreadEventUtil {

    public static void post(int targetId, boolean liked) {
        MyApplication.getBus().post(new EventMessage(liked ? "thread_like" : "thread_unlike", targetId));
    }

    public static void postReply(int targetId, Object reply) {
        MyApplication.getBus().post(new EventMessage("thread_reply_" + targetId, reply));
    }
}
