package com.pelmevex.app164890.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfanyun.skinlibrary.ConfigProvider;

/**
 * The login screen. Its static helpers are shared by the other login and register screens.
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
        TextView titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Login");
        setTitle("Login");
        setContentView(titleView);
    }
}
