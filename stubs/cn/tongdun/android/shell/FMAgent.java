/* Stand-in for the Tongdun device-risk SDK (cn.tongdun.android.shell.FMAgent): makes a local device token (the "black box") once per installation instead of collecting a device fingerprint. */
package cn.tongdun.android.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class FMAgent {

    public static final String ENV_PRODUCTION = "product";

    private static final String PREFS = "fmagent";
    private static final String KEY_BLACK_BOX = "black_box";

    private static String partnerCode;

    private FMAgent() {
    }

    public static synchronized void initWithOptions(Context context, String env, Map<String, Object> options) {
        Object code = options == null ? null : options.get("partnerCode");
        partnerCode = code == null ? "" : String.valueOf(code);
    }

    /**
     * The black box to send with a risky request; it is empty until initWithOptions was called.
     */
    public static synchronized String onEvent(Context context) {
        if (partnerCode == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String blackBox = prefs.getString(KEY_BLACK_BOX, null);
        if (blackBox == null) {
            String raw = partnerCode + ":" + UUID.randomUUID();
            blackBox = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            prefs.edit().putString(KEY_BLACK_BOX, blackBox).apply();
        }
        return blackBox;
    }
}
