/* Stand-in for the Umeng one-click phone-auth SDK: the answer to an environment check or a token request. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
