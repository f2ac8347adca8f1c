package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the phone is on, for logs: "wifi", "mobile", another type's name, or
 * "none".
 */
public class NetworkUtils {

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : info.getTypeName();
    }
}
