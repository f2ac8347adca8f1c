package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.UUID;

/**
 * The id of this device: ANDROID_ID, or when the system gives none, a random id made once and kept
 * in the default MMKV.
 */
public final class DeviceIdUtil {

    private static final String KEY = "device_id";

    private DeviceIdUtil() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = AppContextHolder.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        MMKV kv = MMKV.defaultMMKV();
        String id = kv.decodeString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            kv.encode(KEY, id);
        }
        return id;
    }
}
