package com.pelmevex.app164890.util;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.UUID;

import prefs.PrefsStore;

/**
 * Identifies this install to the server: a random id made once and kept in PrefsStore, the
 * device model, and the screen width.
 */
public class DeviceInfo {

    /** Screen width in pixels, as text (sent as the screen-width request parameter). */
    public static String screenWidth = String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);

    public static String getDeviceId() {
        String id = PrefsStore.getInstance().getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PrefsStore.getInstance().putString("device_id", id);
        }
        return id;
    }

    public static String getDeviceType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
