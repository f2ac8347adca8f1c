/* Stand-in for the Umeng one-click phone-auth SDK: taps on the SDK's login page. */
package com.umeng.umverify.listener;

public interface UMAuthUIControlClickListener {
    void onClick(String code, android.content.Context context, String json);
}
