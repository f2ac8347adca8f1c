/*
 * Holds the server host used for requests. The host is read once when the class loads, and it can
 * be replaced at runtime through updateHost.
 */
package com.pelmevex.app164890.base.retrofit;

import prefs.PrefsStore;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DimenUtil;

public class HostManager {

    public static String HOST;

    static {
        HOST = initHost();
    }

    private static String initHost() {
        String host;
        // Only for this one package name is a stored local_host value preferred, with the host
        // resource as the fallback.
        if (DimenUtil.getString(R.string.package_name).equals("com.example.forum")) {
            host = PrefsStore.getInstance().getString("local_host", DimenUtil.getString(R.string.host));
        } else {
            host = DimenUtil.getString(R.string.host);
        }
        return host;
    }

    public static String getHost() {
        return HOST;
    }

    public static void updateHost(String host) {
        HOST = host;
        PrefsStore.getInstance().putString("local_host", host);
    }

}
