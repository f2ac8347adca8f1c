/*
 * Runs a third-party login in two steps. signIn gets the platform's user info from the social SDK,
 * and requestLogin sends those ids to the server. login chains the two, while other callers can
 * use signIn alone with their own SignedIn handler. A successful server login stores the login
 * type, sets the current user and closes a LoginActivity host. A 1008 reply opens registration
 * instead. release frees the SDK instance held in shareApi.
 */
package com.pelmevex.app164890.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.login.ThirdLoginFillUserInfoActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Logs in with a third-party platform: signs in there through the social SDK, then logs in on the
 * server with the platform's ids. A platform account the server does not know yet (ret 1008) goes
 * on to ThirdLoginFillUserInfoActivity to register.
 */
public class LoginStateHelper2 {

    private final SHARE_MEDIA platform;
    private final Context context;
    /** Whether the platform's sign-in may run without its app (in its web page). */
    private final boolean webAuth;
    /**
     * The SDK uses the activity to check installation and run the sign-in, while context is used
     * for toasts and for starting screens.
     */
    private final Activity activity;
    private final UMShareAPI shareApi;

    public LoginStateHelper2(SHARE_MEDIA platform, Context context, boolean webAuth, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.webAuth = webAuth;
        this.activity = activity;
        this.shareApi = UMShareAPI.get(context);
    }

    /** The name the server knows the platform by. */
    public static String typeOf(SHARE_MEDIA platform) {
        // WEIXIN maps to wechat and SINA to weibo. Any other platform, QQ included, maps to qq.
        return platform == SHARE_MEDIA.WEIXIN ? "wechat" : platform == SHARE_MEDIA.SINA ? "weibo" : "qq";
    }

    public void login() {
        signIn(new SignedIn() {
            @Override
            public void onSignedIn(String type, String openId, String unionId, String name) {
                requestLogin(type, openId, unionId, name);
            }
        });
    }

    interface SignedIn {
        void onSignedIn(String type, String openId, String unionId, String name);
    }

    void signIn(final SignedIn signedIn) {
        // Without webAuth the platform's app must be installed; otherwise the user is asked to
        // install it and no sign-in starts.
        if (!webAuth && !shareApi.isInstall(activity, platform)) {
            Toast.makeText(context, "请先安装客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        shareApi.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // The platform data supplies openid, unionid and name. A missing key yields null,
                // which is passed on as it is.
                signedIn.onSignedIn(typeOf(media), data.get("openid"), data.get("unionid"), data.get("name"));
            }

            // Errors and cancels only show a toast, and the SignedIn handler is not called for
            // them.
            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestLogin(final String type, final String openId, final String unionId, final String name) {
        // These keys are the server's parameter names; unionId and nickname may be null.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", name);
        ApiManager.getInstance().create(ApiService.class).thirdPartyLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                // The login type is saved before afterLogin posts LoginEvent, so it is already
                // stored when the event goes out.
                LoginAccountManager.saveLoginType(type, data.getData().getUser_id());
                LoginAccountManager.afterLogin(data.getData());
                // needGoToMain decides whether the main screen is started before the login host is
                // closed.
                if (AppContextHolder.needGoToMain()) {
                    context.startActivity(new Intent(context, MainTabActivity.class));
                }
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).finishActivity();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // Every other ret shows the server's text. Only 1008, a platform account the
                // server does not know, also opens registration.
                Toast.makeText(context, "" + data.getText(), Toast.LENGTH_SHORT).show();
                if (ret == 1008) {
                    Intent intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                    // The registration screen receives the platform's ids, type and name so it can
                    // link the new account to them.
                    intent.putExtra("comeType", "phone");
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", name);
                    intent.putExtra("third_login_unionId", unionId);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void release() {
        shareApi.release();
    }
}
