/*
 * Sends each message to the orhanobut Logger under the caller's tag or DEFAULT_TAG; the methods
 * differ only in tag and level, and several wrappers just forward to d or log.
 */
package com.wangjing.utilslibrary;

import com.orhanobut.logger.Logger;

/**
 * Logging through the orhanobut logger. Output appears only once a log adapter is added (the
 * application adds one when debug is enabled); reset removes every adapter.
 */
public class LogUtil {

    /**
     * Tag for every method called without one.
     */
    public static final String DEFAULT_TAG = "QF Log";

    public static void reset() {
        Logger.clearLogAdapters();
    }

    public static void d(String msg) {
        Logger.t(DEFAULT_TAG).d(msg);
    }

    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void log(String msg) {
        Logger.t(DEFAULT_TAG).i(msg);
    }

    public static void log(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void logWithTag(String tag, String msg) {
        // Gives the same info-level output as info(tag, msg).
        log(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        // The only method here that logs at verbose level.
        Logger.t(DEFAULT_TAG).v(msg);
    }

    public static void info(String msg) {
        Logger.t(DEFAULT_TAG).i(msg);
    }

    public static void info(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void error(String msg) {
        Logger.t(DEFAULT_TAG).e(msg);
    }

    public static void error(String tag, String msg) {
        Logger.t(tag).e(msg);
    }
}
