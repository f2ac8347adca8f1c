/*
 * Forwards three calls to LogUtil unchanged, so their tags and levels are LogUtil's.
 */
package com.wangjing.utilslibrary;

/**
 * Short-named entry to {@link LogUtil}.
 */
public class LogUtils {

    public static void d(String msg) {
        LogUtil.d(msg);
    }

    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }

    public static void debug(String msg) {
        LogUtil.debug(msg);
    }
}
