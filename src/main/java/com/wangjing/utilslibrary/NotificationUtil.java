/*
 * Asks NotificationManagerCompat whether notifications are enabled for this app in the given
 * context.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification permission checks.
 */
public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
