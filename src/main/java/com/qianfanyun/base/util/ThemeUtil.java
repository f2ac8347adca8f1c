package com.qianfanyun.base.util;

import android.content.res.Configuration;
import android.graphics.Color;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The look the app is in.
 */
public final class ThemeUtil {

    public static final ThemeUtil INSTANCE = new ThemeUtil();

    private ThemeUtil() {
    }

    /**
     * True while the system is in night mode.
     */
    public static boolean isDarkMode() {
        int mode = AppContextHolder.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True when the site's main colour (the skin config) is white, so title bars are white.
     */
    public static boolean isWhiteBar() {
        return ConfigHelper.getColorMainInt(AppContextHolder.getContext()) == Color.WHITE;
    }

    /**
     * In night mode, tells onDark that the status bar icons are light; otherwise the page's own
     * module decides.
     */
    public void loadModule(android.content.Context context, kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onDark) {
        if (isDarkMode()) {
            onDark.invoke(false);
        }
    }
}
