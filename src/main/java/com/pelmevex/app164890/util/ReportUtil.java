package com.pelmevex.app164890.util;

import android.content.Context;

import com.qianfanyun.base.util.ChannelProvider;
import com.wangjing.utilslibrary.LogUtil;

/**
 * Channel of this build, and the log line written for request errors NetErrorReporter passes on.
 */
public class ReportUtil {

    public static String getChannel(Context context) {
        return ChannelProvider.INSTANCE.getChannel();
    }

    public static void report(String code, String content) {
        LogUtil.e("NetError", code + " " + content);
    }
}
