package com.qianfanyun.base.util;

import android.os.Build;

/**
 * The phone's name for logs: maker and model.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
