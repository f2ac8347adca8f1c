/* Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): checks the settings asset and records the init; no content is served here. */
package com.bytedance.sdk.dp;

import android.content.Context;

import java.io.InputStream;

public final class DPSdk {

    private static boolean initSuccess;

    private DPSdk() {
    }

    /**
     * Succeeds when the settings file named exists in the app's assets, as the SDK needs it.
     */
    public static void init(Context context, String settingFileName, DPSdkConfig config) {
        try {
            InputStream in = context.getAssets().open(settingFileName);
            in.close();
            initSuccess = true;
        } catch (Exception e) {
            initSuccess = false;
        }
        if (config.getInitListener() != null) {
            config.getInitListener().onInitComplete(initSuccess);
        }
    }
}
