package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;

import router.RouterManager;

/**
 * Opens forum pages.
 */
public final class ForumJumpUtil {

    private ForumJumpUtil() {
    }

    /**
     * Opens thread tid at the reply pid, with the comment box open for replying to it; targetId
     * is the reply (or user) being answered.
     */
    public static void jumpToReply(Context context, int tid, int targetId, int pid) {
        Intent intent = new Intent(context, RouterManager.getCallback().getActivityClass(QfRouterClass.SystemPostActivity));
        intent.putExtra("tid", String.valueOf(tid));
        intent.putExtra("reply_id", String.valueOf(pid));
        intent.putExtra("target_id", targetId);
        intent.putExtra("toComment", true);
        context.startActivity(intent);
    }
}
