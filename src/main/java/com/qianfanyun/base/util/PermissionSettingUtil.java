package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where a permission refused for good can be granted.
 */
public final class PermissionSettingUtil {

    private PermissionSettingUtil() {
    }

    /**
     * @param requestType what the permission was asked for (1 storage); the page is the same
     */
    public static void toSettings(Context context, int requestType) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
