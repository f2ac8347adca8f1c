package cloudcontent;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.novel.pangolin.NovelConfig;
import com.bytedance.novel.pangolin.NovelSDK;

/**
 * The cloud novel channel (cloud_content_open 1, or both). init attaches the novel SDK once, with
 * the site's settings file; recommendations are personal only when the privacy policy was agreed.
 */
public final class AdSdkOne {

    private static final String TAG = "AdSdkOne";
    private static final AdSdkOne INSTANCE = new AdSdkOne();

    private boolean initialized;

    private AdSdkOne() {
    }

    public static AdSdkOne getInstance() {
        return INSTANCE;
    }

    /**
     * @param debug a non-empty value turns on the SDK's debug mode
     * @param appNamePinyin used as the channel name given to the SDK
     */
    public synchronized void init(Context context, String appId, boolean privacyAgreed, String siteId, String appName,
                                  String debug, String settingFileName, String appNamePinyin, int versionCode) {
        if (initialized) {
            return;
        }
        initialized = true;
        NovelConfig config = new NovelConfig.Builder()
                .appId(appId)
                .appName(appName)
                .appVersionCode(versionCode)
                .channel(appNamePinyin)
                .jsonFileName(settingFileName)
                .personalRecommend(privacyAgreed)
                .debug(!TextUtils.isEmpty(debug))
                .build();
        NovelSDK.INSTANCE.attach(config, context.getApplicationContext());
        Log.d(TAG, "novel sdk site " + siteId + " attached: " + NovelSDK.INSTANCE.isAttached());
    }
}
