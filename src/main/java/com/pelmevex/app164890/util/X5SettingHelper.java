package com.pelmevex.app164890.util;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Applies the X5 choice: web views use the X5 core when isUseX5, the system WebView otherwise.
 */
public class X5SettingHelper {

    public static void apply(Context context, boolean isUseX5) {
        if (isUseX5) {
            QbSdk.unForceSysWebView();
        } else {
            QbSdk.forceSysWebView();
        }
    }
}
