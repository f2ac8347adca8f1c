package device;

import android.content.Context;

import cn.tongdun.android.shell.FMAgent;

/**
 * Device tokens sent with registration and other risky requests.
 */
public final class DeviceIdHelper {

    private DeviceIdHelper() {
    }

    /**
     * The device-risk black box; empty when the risk SDK was not started.
     */
    public static String getBlackBox(Context context) {
        return FMAgent.onEvent(context);
    }
}
