package com.pelmevex.app164890.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app164890.activity.LoginActivity;
import com.wangjing.utilslibrary.AppContextHolder;

import account.UserManager;

/**
 * Ret codes 401/2005/2006/2007: the login is no longer valid. The local login is cleared and the
 * login screen opened over the current one.
 */
public class LoginStateHelper {

    public static void handle(final int code) {
        final Activity activity = AppContextHolder.getTopActivity();
        if (activity == null) {
            UserManager.getInstance().logout();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!UserManager.getInstance().isLogin()) {
                    return;
                }
                UserManager.getInstance().logout();
                Toast.makeText(activity, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
    }
}
