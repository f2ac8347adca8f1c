package cloudcontentv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

/**
 * The cloud video and content channel (cloud_content_open 2, or both). init starts the content
 * SDK once, with the site's settings file, and only after the privacy policy was agreed.
 */
public final class AdSdkTwo {

    private static final String TAG = "AdSdkTwo";
    private static final AdSdkTwo INSTANCE = new AdSdkTwo();

    private boolean initialized;

    private AdSdkTwo() {
    }

    public static AdSdkTwo getInstance() {
        return INSTANCE;
    }

    /**
     * @param debug a non-empty value turns on the SDK's debug mode
     * @param appNamePinyin used as the partner name given to the SDK
     */
    public synchronized void init(Context context, String appId, boolean privacyAgreed, final String siteId, String appName,
                                  String debug, String settingFileName, String appNamePinyin, int versionCode) {
        if (initialized || !privacyAgreed) {
            return;
        }
        initialized = true;
        DPSdkConfig config = new DPSdkConfig.Builder()
                .debug(!TextUtils.isEmpty(debug))
                .partner(appNamePinyin)
                .initListener(new DPSdkConfig.InitListener() {
                    @Override
                    public void onInitComplete(boolean success) {
                        Log.d(TAG, "content sdk site " + siteId + " init: " + success);
                    }
                })
                .build();
        DPSdk.init(context.getApplicationContext(), settingFileName, config);
    }
}
