package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat is another app, not installed
 * on this machine, so every request fails.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
