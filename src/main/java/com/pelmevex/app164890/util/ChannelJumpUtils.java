package com.pelmevex.app164890.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.qianfanyun.base.util.ChannelProvider;

import app.route.api.UrlRouter;

/**
 * Opens links inside the app. Every URL goes through the app's UrlRouter (app/route), which turns
 * http(s), app-scheme, intent, tel, market... links into the screen that shows them.
 */
public class ChannelJumpUtils {

    /** The client type the server and IM reports use for Android. */
    public static final int CLIENT_TYPE_ANDROID = 1;

    /** The intent that shows url, or null when nothing handles it (or a login was asked first). */
    public static Intent createIntent(Context context, String url, Bundle bundle) {
        return UrlRouter.INSTANCE.route(context, url, bundle);
    }

    /**
     * Opens url. When the router has no screen for it and openWeb is set, an http(s) url is opened
     * in the app's web view instead.
     */
    public static void jump(Context context, String url, boolean openWeb) {
        Intent intent = createIntent(context, url, null);
        if (intent == null && openWeb && url != null && url.startsWith("http")) {
            intent = AppNavigator.createWebViewIntent(context, url, null);
        }
        start(context, intent);
    }

    public static void openUrl(Context context, String url, boolean openWeb) {
        jump(context, url, openWeb);
    }

    /** Opens url in the app's web view; type and is_ad are passed on to it. */
    public static void jumpToWeb(Context context, String url, int type, int isAd) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("is_ad", isAd);
        start(context, AppNavigator.createWebViewIntent(context, url, bundle));
    }

    /**
     * The channel id a link points at: the cid of an app-scheme "channel" link, otherwise 0
     * (not a channel; such links are opened with jump).
     */
    public static int getChannelId(Context context, String url, Boolean openWeb) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        Uri uri = Uri.parse(url.trim());
        if (uri.isHierarchical() && "channel".equals(uri.getHost())) {
            try {
                return Integer.parseInt(uri.getQueryParameter("cid"));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Opens channel channelId (ChannelActivity) with the link's extras; a link that is no
     * channel (id 0 or less) is opened with jump.
     */
    public static void jumpToChannel(Context context, int channelId, String url, String linkJumpType,
                                     String linkId, int style, String channelAuth) {
        if (channelId <= 0) {
            jump(context, url, true);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("link_jump_type", linkJumpType);
        bundle.putString("link_id", linkId);
        bundle.putInt("style", style);
        bundle.putString("channel_auth", channelAuth);
        start(context, AppNavigator.createChannelIntent(context, "" + channelId, bundle));
    }

    public static String getChannelName() {
        return ChannelProvider.INSTANCE.getChannel();
    }

    /** Channel tag sent with view and stay reports. */
    public static String getChannelTag() {
        return getChannelName();
    }

    /** Source tag sent with stay reports: the build channel as well. */
    public static String getStatSource() {
        return getChannelName();
    }

    public static int getClientType() {
        return CLIENT_TYPE_ANDROID;
    }

    public static String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    private static void start(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
