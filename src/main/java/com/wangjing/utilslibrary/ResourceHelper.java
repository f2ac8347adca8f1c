package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads resources through the application context.
 */
public class ResourceHelper {

    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    /**
     * A bool resource, or a string resource holding "true"/"false".
     */
    public static boolean getBoolean(int resId) {
        Resources resources = AppContextHolder.getContext().getResources();
        if ("string".equals(resources.getResourceTypeName(resId))) {
            return Boolean.parseBoolean(resources.getString(resId).trim());
        }
        return resources.getBoolean(resId);
    }
}
