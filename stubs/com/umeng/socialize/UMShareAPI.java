/*
 * Stand-in for the Umeng social SDK's sign-in entry (com.umeng.socialize.UMShareAPI). No
 * third-party sign-in service is reachable from here: getPlatformInfo answers at once with this
 * device's own identity on the platform (an id kept per installation and platform), so that the
 * app's own requests after a sign-in can run.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Whether the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Signs in on the platform and hands back uid, openid, unionid, name, gender and iconurl. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences prefs = context.getSharedPreferences("umeng_social_standin", Context.MODE_PRIVATE);
        String id = prefs.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(platform.name(), id).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("name", platform.name().charAt(0) + platform.name().substring(1).toLowerCase() + " user");
        data.put("gender", "0");
        data.put("iconurl", "");
        listener.onComplete(platform, 2, data);
    }

    public void release() {
    }
}
