/* Stand-in for the GDT ad SDK (com.qq.e.comm.managers.GDTAdSdk): keeps the app id; no ads are served here. */
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
