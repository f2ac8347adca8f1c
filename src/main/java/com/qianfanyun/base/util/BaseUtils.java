package com.qianfanyun.base.util;

import com.tencent.mmkv.MMKV;

/**
 * Startup of the base library, run once MMKV is ready: it opens the default store so the first
 * read on a page does not pay for loading it. Later calls do nothing.
 */
public final class BaseUtils {

    private static boolean initialized;

    private BaseUtils() {
    }

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        MMKV.defaultMMKV();
        initialized = true;
    }
}
