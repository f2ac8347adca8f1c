package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500L;
    private static long lastClickTime;

    /**
     * True when this click comes less than 500 ms after the last accepted one; such a click
     * should be ignored. An accepted click restarts the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
