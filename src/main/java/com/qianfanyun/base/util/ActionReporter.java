package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Reports a user's action (2: followed someone) for the app's task statistics.
 */
public class ActionReporter {
    public static final ActionReporter reporter = new ActionReporter();

    public void report(Context context, int action) {
        LogUtil.d("action " + action);
    }
}
