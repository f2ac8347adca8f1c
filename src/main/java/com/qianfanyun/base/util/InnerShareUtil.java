package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * Sharing inside the app: the content goes to one of the user's chats.
 */
public final class InnerShareUtil {

    private InnerShareUtil() {
    }

    public static void share(Context context, ShareEntity entity) {
        AppNavigator.openChatShare(context, entity);
    }
}
