package map;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.pelmevex.app164890.R;

/**
 * Starts the map provider chosen by R.string.lbs_type with its key. It only runs after privacy
 * consent, so consent is passed on to the SDK. Only the Baidu SDK is part of this build; for
 * gaode and huawei nothing is started, so their POI cache flag has no effect here.
 */
public final class MapSdk {

    private static final MapSdk INSTANCE = new MapSdk();

    private MapSdk() {
    }

    public static MapSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String apiKey, boolean huaweiPoiCacheOpen) {
        if ("baidu".equals(context.getString(R.string.lbs_type))) {
            SDKInitializer.setAgreePrivacy(context, true);
            SDKInitializer.setApiKey(apiKey);
            SDKInitializer.initialize(context);
        }
    }
}
