package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Context checks.
 */
public class ContextUtil {

    /**
     * True once the context exists and its application context is available.
     */
    public static boolean isReady(Context context) {
        return context != null && context.getApplicationContext() != null;
    }
}
