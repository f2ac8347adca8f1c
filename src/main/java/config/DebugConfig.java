/*
 * Reports a debuggable build by testing FLAG_DEBUGGABLE on the shared application context.
 */
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * True for a debuggable build.
 */
public class DebugConfig {

    public static boolean isDebug() {
        Context context = AppContextHolder.getContext();
        // Without a context yet, this is false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
