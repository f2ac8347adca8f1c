package com.qianfanyun.base.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * Reports a user action (2: a follow) to the app's analytics.
 */
public class ActionReportUtil {
    public static void report(Context context, int type) {
        MobclickAgent.onEventObject(context, "action_report", Collections.singletonMap("type", (Object) type));
    }
}
