package com.pelmevex.app164890.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission check: the callback hears at once whether it is granted; when it is not,
 * the system request is shown (with msg as the reason, if any) and noPermission is called.
 */
public class PermissionUtil {

    public static final int REQUEST_LOCATION = 1001;

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public static void checkLocationPermission(Activity activity, String msg, PermissionCallback callback) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.hasPermission();
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        callback.noPermission();
    }
}
