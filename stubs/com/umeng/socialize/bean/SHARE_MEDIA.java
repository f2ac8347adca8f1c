/*
 * Stand-in for the Umeng social SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA): the
 * platforms the app signs in with, and the package of each platform's app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    SINA("com.sina.weibo");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
