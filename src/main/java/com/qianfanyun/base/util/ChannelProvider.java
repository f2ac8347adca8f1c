/*
 * getChannel reads the channel lazily on its first call and keeps it in the instance. Synchronized
 * access stops two first calls from both reading the manifest.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The distribution channel of this build, read once from the manifest meta-data UMENG_CHANNEL.
 * A build without it reports an empty channel.
 */
public final class ChannelProvider {

    public static final ChannelProvider INSTANCE = new ChannelProvider();

    private String channel;

    private ChannelProvider() {
    }

    public synchronized String getChannel() {
        if (channel == null) {
            // The empty string is set before the lookup, so a missing package or missing meta-data
            // still caches a value and later calls skip the lookup.
            channel = "";
            Context context = AppContextHolder.getContext();
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                    // String.valueOf also covers meta-data that Android stores as a non-string
                    // type, such as a number.
                    channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }
}
