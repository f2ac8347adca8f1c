package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, e.g. so the user can grant a permission.
 */
public class AppSettingsLauncher {

    private final Activity activity;

    public AppSettingsLauncher(Activity activity) {
        this.activity = activity;
    }

    public void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
