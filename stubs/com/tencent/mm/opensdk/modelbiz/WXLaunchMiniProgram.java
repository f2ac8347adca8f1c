package com.tencent.mm.opensdk.modelbiz;

/**
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the request that opens a mini
 * program in WeChat.
 */
public class WXLaunchMiniProgram {

    public static class Req {
        public String userName;
        public String path;
    }
}
