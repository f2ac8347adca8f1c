package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Whether debug output is on: it follows the debuggable flag of the installed app and is read
 * anew on every call.
 */
public class DebugFlags {

    public static boolean isDebugEnabled() {
        Context context = AppContextHolder.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
