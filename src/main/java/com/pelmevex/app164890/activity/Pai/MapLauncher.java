package com.pelmevex.app164890.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app164890.activity.Chat.BaiduMapActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.AddressResultCallback;

/**
 * Opens the map page at an address or coordinates, optionally with a search box prefilled with a
 * keyword, and keeps the callback that the picked address is handed to.
 */
public class MapLauncher {

    public static final String KEY_ADDRESS = "address";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_SHOW_SEARCH = "showSearch";
    public static final String KEY_SEARCH_KEYWORD = "searchKeyWord";

    /**
     * The callback of the latest launch; a new launch replaces it.
     */
    public static AddressResultCallback<MapAddressResultData> resultCallback;

    public static void launch(Context context, String address, String latitude, String longitude,
                              boolean showSearch, String searchKeyWord,
                              AddressResultCallback<MapAddressResultData> callback) {
        resultCallback = callback;
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_LATITUDE, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_SHOW_SEARCH, showSearch);
        intent.putExtra(KEY_SEARCH_KEYWORD, searchKeyWord);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
