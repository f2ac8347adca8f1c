package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import account.UserManager;

/**
 * Whether the current user may publish: only a logged-in user may. A refusal is explained in a
 * toast.
 */
public final class PublishPermissionUtil {

    private PublishPermissionUtil() {
    }

    /**
     * @param type where the user publishes: 1 a forum thread, 2 a moment (pai)
     */
    public static boolean canPublish(Context context, int type) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Toast.makeText(context, "请先登录后再发布", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
