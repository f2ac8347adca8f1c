/*
 * Wraps setup of the Tencent X5 web core: preInitX5 sets loader options and allows downloads
 * without Wi-Fi before starting environment initialisation, while the setting methods pass the
 * on/off choice to X5SettingHelper. isOverseaSite reads a boolean resource.
 */
package com.pelmevex.app164890.util;

import android.content.Context;

import com.pelmevex.app164890.R;
import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.ResourceHelper;

import java.util.HashMap;

public class TbsInitializer {
    public static final String tag = "r";

    /**
     * 判断是否是海外站
     */
    public static boolean isOverseaSite() {
        return ResourceHelper.getBoolean(R.bool.site_from_oversea);
    }

    /**
     * 应用x5内核设置
     */
    public static void initX5Setting(Context context, boolean isUseX5) {
        // Delegates to applyX5Setting, so both entry points end in X5SettingHelper.apply.
        applyX5Setting(context, isUseX5);
    }

    public static void applyX5Setting(Context context, boolean isUseX5) {
        X5SettingHelper.apply(context, isUseX5);
    }

    /**
     * 初始化x5内核环境
     */
    public static void preInitX5(Context context, QbSdk.PreInitCallback cb) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The options map is passed before initX5Environment starts, so it is in place when
        // initialisation runs.
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, cb);
    }
}
