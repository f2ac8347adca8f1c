package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * A third-party sign-in finished: the platform, the ids it gave, the user's name there, and which
 * page asked for it ("from_login" for the login page).
 */
public class Webview_ThirdWebLoginEvent {

    private final String fromType;
    private final String thirdLoginPlatType;
    private final String thirdLoginOpenId;
    private final String thirdLoginUnionId;
    private final String username;

    public Webview_ThirdWebLoginEvent(String fromType, String platType, String openId, String unionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = platType;
        this.thirdLoginOpenId = openId;
        this.thirdLoginUnionId = unionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
