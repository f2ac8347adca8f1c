/*
 * Reports a package as installed when the package manager can return its info.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether another app is installed on the phone.
 */
public class PackageUtil {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
