package startup;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.qianfanyun.base.util.ChannelProvider;
import com.umeng.commonsdk.UMConfigure;

/**
 * The SDK setup that may only run after the user agreed to the privacy policy: statistics (Umeng)
 * with the app key from the manifest meta-data UMENG_APPKEY and this build's channel. Runs once.
 */
public final class AppInit {

    private static boolean done;

    private AppInit() {
    }

    public static synchronized void init(Application application) {
        if (done) {
            return;
        }
        done = true;
        String appKey = "";
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_APPKEY") != null) {
                appKey = String.valueOf(info.metaData.get("UMENG_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UMConfigure.setLogEnabled((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        UMConfigure.init(application, appKey, ChannelProvider.INSTANCE.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
