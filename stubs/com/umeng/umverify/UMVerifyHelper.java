/*
 * Stand-in for the Umeng one-click phone-auth SDK (com.umeng.umverify.UMVerifyHelper). It asks
 * the number-auth stand-in (PhoneNumberAuthHelper) whether the carrier environment is available;
 * it never is here, so every check and token request fails through the token listener.
 */
package com.umeng.umverify;

import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    /** The answer given when the carrier environment cannot be used. */
    static final String UNAVAILABLE = "{\"code\":\"600008\",\"msg\":\"carrier network unavailable\"}";

    private final Context context;
    private UMTokenResultListener tokenListener;

    private UMVerifyHelper(Context context, UMTokenResultListener tokenListener) {
        this.context = context;
        this.tokenListener = tokenListener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(context, listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    /** Reports through the token listener whether one-click login can run here. */
    public void checkEnvAvailable(int type) {
        if (!PhoneNumberAuthHelper.getInstance(context, null).checkEnvAvailable() && tokenListener != null) {
            tokenListener.onTokenFailed(UNAVAILABLE);
        }
    }

    /** Prepares the login page; without a carrier environment it fails at once. */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (!PhoneNumberAuthHelper.getInstance(context, null).checkEnvAvailable() && listener != null) {
            listener.onTokenFailed("", UNAVAILABLE);
        }
    }
}
