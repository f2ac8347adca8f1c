/* Stand-in for the one-click number-auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): the carrier gateway cannot be reached from this build, so the environment is never available. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public final class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        return instance;
    }

    public boolean checkEnvAvailable() {
        return false;
    }
}
