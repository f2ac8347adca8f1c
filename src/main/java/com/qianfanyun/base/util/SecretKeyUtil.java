package com.qianfanyun.base.util;

import com.tencent.mmkv.MMKV;

/**
 * The site secret used to sign reports, kept in the default MMKV under qf_secret_key once the
 * server has handed it out. Empty until then.
 */
public final class SecretKeyUtil {

    private static final String KEY = "qf_secret_key";

    private SecretKeyUtil() {
    }

    public static String getSecretKey() {
        return MMKV.defaultMMKV().decodeString(KEY, "");
    }
}
