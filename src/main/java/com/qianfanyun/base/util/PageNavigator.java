package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;

import config.AppConfig;
import setting.BaseSettingManager;

/**
 * Pages opened from several screens: the find-password page.
 */
public class PageNavigator {

    /** Whether this app offers finding a lost password (R.string.has_find_password). */
    public static boolean isFindPasswordEnabled(Context context) {
        return AppConfig.hasFindPassword;
    }

    /** Opens the site's find-password page (base setting find_password_url). */
    public static void openForgetPassword(Context context) {
        SystemWebviewActivity.jump(context, BaseSettingManager.getInstance().getString("find_password_url", ""));
    }
}
