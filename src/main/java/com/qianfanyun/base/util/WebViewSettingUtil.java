/*
 * Applies one identical set of WebSettings to either a system WebView or an X5 WebView; the two
 * methods make the same calls in the same order and differ only in the API-level guard around
 * mixed content.
 */
package com.qianfanyun.base.util;

import android.os.Build;

/**
 * The settings every in-app web page gets, for the system WebView and for the X5 WebView alike:
 * scripts and storage on, wide viewports, no font scaling, files outside the page off.
 */
public final class WebViewSettingUtil {

    private WebViewSettingUtil() {
    }

    public static void setupWebView(android.webkit.WebView webView) {
        android.webkit.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A zoom of 100 keeps page text at the page's own size whatever font scale the system is
        // set to.
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        // setMixedContentMode exists on the system WebSettings only from API 21 (Lollipop), so
        // older devices skip it; compatibility mode lets a secure page load some insecure content
        // such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public static void setupX5WebView(com.tencent.smtt.sdk.WebView webView) {
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
