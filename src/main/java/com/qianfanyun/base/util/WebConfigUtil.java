package com.qianfanyun.base.util;

import com.alibaba.fastjson.JSONObject;

import config.AppConfig;

/**
 * The app settings handed to the site's web pages (as JSON text) so they can adapt to the app:
 * site, version and theme.
 */
public final class WebConfigUtil {

    private WebConfigUtil() {
    }

    public static String getConfig() {
        JSONObject config = new JSONObject();
        config.put("site_id", AppConfig.siteId);
        config.put("app_name", AppConfig.appName);
        config.put("version_name", AppConfig.versionName);
        config.put("version_code", AppConfig.versionCode);
        config.put("platform", "android");
        config.put("dark_mode", ThemeUtil.isDarkMode());
        return config.toJSONString();
    }
}
