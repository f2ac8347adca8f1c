/* Stand-in for the Baidu map SDK initializer (com.baidu.mapapi.SDKInitializer): keeps the key and the privacy consent; no map tiles are served here. */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static boolean agreePrivacy;
    private static String apiKey;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /**
     * Like the SDK, refuses to start before privacy consent or without a key.
     */
    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("Baidu map SDK: privacy agreement not set");
        }
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalStateException("Baidu map SDK: no API key");
        }
    }
}
