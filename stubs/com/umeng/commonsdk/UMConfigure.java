/* Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): keeps the init settings and a stable local device id as the UMID; nothing is sent. */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String PREFS = "umeng_common";
    private static final String KEY_UMID = "umid";

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    /**
     * The id is made once per installation and kept, as the SDK keeps its UMID.
     */
    public static synchronized String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String umid = prefs.getString(KEY_UMID, null);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UMID, umid).apply();
        }
        return umid;
    }
}
