/* Stand-in for the Umeng one-click phone-auth SDK: the answer to preparing the login page. */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}
