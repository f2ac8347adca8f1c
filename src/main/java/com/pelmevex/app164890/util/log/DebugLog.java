package com.pelmevex.app164890.util.log;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Debug trace of IM connection events: each entry is logged under its title.
 */
public class DebugLog {

    public static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {
    }

    public void log(String detail, String title) {
        LogUtil.d("DebugLog " + title, detail);
    }
}
