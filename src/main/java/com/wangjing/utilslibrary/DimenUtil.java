package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads resources through the application context.
 */
public class DimenUtil {

    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    /**
     * Like getString, but "" when the resource does not exist.
     */
    public static String getStringOrEmpty(int resId) {
        try {
            return AppContextHolder.getContext().getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public static float getDimension(int resId) {
        return AppContextHolder.getContext().getResources().getDimension(resId);
    }
}
