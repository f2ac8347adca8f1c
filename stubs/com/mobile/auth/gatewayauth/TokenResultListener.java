/* Stand-in for the one-click number-auth SDK (com.mobile.auth.gatewayauth.TokenResultListener): the answer to a token request. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
