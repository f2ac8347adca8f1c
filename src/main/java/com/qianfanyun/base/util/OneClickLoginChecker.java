package com.qianfanyun.base.util;

import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Whether one-click login (the carrier confirms the SIM's number) can be offered on this phone.
 */
public final class OneClickLoginChecker {

    private OneClickLoginChecker() {
    }

    public static boolean isAvailable(Context context) {
        return PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), null).checkEnvAvailable();
    }
}
