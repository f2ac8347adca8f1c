/*
 * Both public methods choose one kind of system bar and pass it to setVisible. setVisible gets the
 * window's insets controller for the decor view and shows or hides only that bar.
 */
package com.qianfanyun.base.util;

import android.app.Activity;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows or hides an activity's status and navigation bars.
 */
public class FullScreenUtil {

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        setVisible(activity, WindowInsetsCompat.Type.statusBars(), visible);
    }

    public static void setNavBarVisible(Activity activity, boolean visible) {
        setVisible(activity, WindowInsetsCompat.Type.navigationBars(), visible);
    }

    private static void setVisible(Activity activity, int types, boolean visible) {
        // The controller is looked up again on each call and never cached, so every call acts on
        // the activity's current window.
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (visible) {
            bars.show(types);
        } else {
            bars.hide(types);
        }
    }
}
