package com.qianfanyun.base.util;

import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangjing.utilslibrary.AppContextHolder;

import config.AppConfig;

/**
 * Opens WeChat mini programs.
 */
public class MiniProgramUtil {

    /** Opens mini program pid at path (its page and query) in WeChat; says so when WeChat cannot. */
    public static void launch(String pid, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = pid;
        req.path = path;
        if (!WXAPIFactory.createWXAPI(AppContextHolder.getContext(), AppConfig.wxAppId).sendReq(req)) {
            Toast.makeText(AppContextHolder.getContext(), "Please install WeChat first", Toast.LENGTH_SHORT).show();
        }
    }
}
