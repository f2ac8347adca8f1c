package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app164890.util.AppNavigator;

import config.AppConfig;
import setting.BaseSettingManager;

/**
 * Pages the login and account screens link to: the site's find-password page (offered when the
 * build has has_find_password; its address is the base setting find_password_url), and whether
 * one-click login can be offered.
 */
public final class PageNavigator {

    private PageNavigator() {
    }

    public static boolean canForgetPassword(Context context) {
        return AppConfig.hasFindPassword;
    }

    public static void openForgetPassword(Context context) {
        AppNavigator.openWebPage(context, BaseSettingManager.getInstance().getString("find_password_url", ""));
    }

    public static boolean isOneClickLoginEnabled(Context context) {
        return OneClickLoginChecker.isAvailable(context);
    }
}
