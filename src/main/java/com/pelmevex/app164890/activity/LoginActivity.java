package com.pelmevex.app164890.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.LoginFragment;
import com.pelmevex.app164890.fragment.LoginWxFragment;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.ResourceHelper;

/**
 * The login screen: hosts LoginWxFragment (WeChat first) or, with the extra isPwd or without
 * WeChat login in this build, LoginFragment. Its static helpers are shared by the other login and
 * register screens.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * The login page style from the skin config: "1" is the style without a background picture.
     */
    public static String getLoginStyle(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin().getStyle();
    }

    /**
     * After a login or register, fetches the IM account of the signed-in user and connects it.
     */
    public static void getImAccount(boolean fromStart, int uid) {
        ImAccountVerifier.INSTANCE.verify();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putBoolean("fill_account", getIntent().getBooleanExtra("fill_account", true));
            args.putString("username", getIntent().getStringExtra("username"));
            args.putBoolean("canStPrivacy", getIntent().getBooleanExtra("canStPrivacy", true));
            boolean accountFirst = getIntent().getBooleanExtra("isPwd", false) || !ResourceHelper.getBoolean(R.string.has_weixin);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_login,
                    accountFirst ? LoginFragment.newInstance(args) : LoginWxFragment.newInstance(args)).commit();
        }
    }

    /** Closes the login screen once the user has logged in or gone on to another login screen. */
    public void finishActivity() {
        finish();
    }
}
