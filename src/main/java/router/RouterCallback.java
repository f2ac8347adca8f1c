package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.AddressResultCallback;

/**
 * What the library layer needs from the app to navigate: the activity class for each router
 * name, channel and web jumps, route-URL intents and the map picker. MyApplication.initRouter
 * supplies it.
 */
public interface RouterCallback {

    Class getActivityClass(QfRouterClass routerClass);

    int getFlag(Context context, String url, Boolean isOpenWeb);

    void jumpToChannel(Context context, int channelId, String url, String linkJumpType, String linkId, int style, String channelAuth);

    Intent buildIntent(Context context, String url, Bundle bundle);

    void openPage(Context context, String url, int type, int isAd);

    void openMap(Context context, String address, String latitude, String longitude, boolean showSearch, String searchKeyWord, AddressResultCallback<MapAddressResultData> callback);
}
