package com.pelmevex.app164890.util;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app164890.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The login page's QQ, WeChat and Weibo buttons: signs in on the platform and hands the result to
 * the login page as a Webview_ThirdWebLoginEvent from "from_login".
 */
public class ThirdLoginHelper {

    public static void loginByQq(Context context, Activity activity, boolean webAuth) {
        login(SHARE_MEDIA.QQ, context, activity, webAuth);
    }

    public static void loginByWechat(Context context, Activity activity, boolean webAuth) {
        login(SHARE_MEDIA.WEIXIN, context, activity, webAuth);
    }

    public static void loginByWeibo(Context context, Activity activity, boolean webAuth) {
        login(SHARE_MEDIA.SINA, context, activity, webAuth);
    }

    private static void login(SHARE_MEDIA platform, Context context, Activity activity, boolean webAuth) {
        new LoginStateHelper2(platform, context, webAuth, activity).signIn((type, openId, unionId, name) ->
                MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", type, openId, unionId, name)));
    }
}
