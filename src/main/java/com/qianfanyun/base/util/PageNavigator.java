package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app164890.activity.login.ForgetPasswordActivity;

/**
 * Opens the account pages the login screens link to.
 */
public final class PageNavigator {

    private PageNavigator() {
    }

    /** The forgotten-password page. */
    public static void openForgetPassword(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }
}
