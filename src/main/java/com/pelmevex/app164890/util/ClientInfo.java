package com.pelmevex.app164890.util;

import android.os.Build;

/**
 * What the app tells column requests about the device it runs on.
 */
public class ClientInfo {

    public static final ClientInfo INSTANCE = new ClientInfo();

    public String getInfo() {
        return "{\"os\":\"android\",\"os_version\":\"" + Build.VERSION.RELEASE + "\",\"model\":\"" + Build.MODEL + "\"}";
    }
}
