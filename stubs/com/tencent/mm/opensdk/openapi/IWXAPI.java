package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the app's handle on WeChat.
 */
public interface IWXAPI {

    /** False when WeChat could not take the request. */
    boolean sendReq(WXLaunchMiniProgram.Req req);
}
