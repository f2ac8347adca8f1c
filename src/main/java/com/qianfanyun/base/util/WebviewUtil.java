package com.qianfanyun.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import webview.IWebview;

/**
 * Rewarded videos asked for by web pages. The ad network serves no videos in this build, so a
 * preload has nothing to fetch; the end of a video is reported back to the page's callback.
 */
public final class WebviewUtil {

    public static final WebviewUtil instance = new WebviewUtil();

    private WebviewUtil() {
    }

    /**
     * Asks the ad network to have a rewarded video of the given type ready for the page cacheKey.
     */
    public void preloadInspire(Context context, int type, String cacheKey) {
    }

    /**
     * Calls the page's callbackName(type, payload) with the reward result; nothing without a
     * callback name.
     */
    public void finishReward(IWebview webview, int type, String payload, String callbackName) {
        if (webview == null || TextUtils.isEmpty(callbackName)) {
            return;
        }
        webview.evaluateJavascript(callbackName + "(" + type + "," + JSON.toJSONString(payload) + ");");
    }
}
