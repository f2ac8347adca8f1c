package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Context;

/**
 * Read-only view of the activity stack kept by {@link AppContextHolder}.
 */
public class ActivityTracker {

    public static Activity getTopActivity() {
        return AppContextHolder.getTopActivity();
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static boolean hasActivity(Class<? extends Activity> clazz) {
        return AppContextHolder.getActivity(clazz) != null;
    }
}
