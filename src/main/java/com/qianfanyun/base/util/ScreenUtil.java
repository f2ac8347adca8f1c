package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtil {
    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
