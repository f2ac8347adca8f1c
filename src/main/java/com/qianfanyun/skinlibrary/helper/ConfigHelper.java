package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Values derived from the skin config: the main colour, the moments feature's name and the login
 * page style.
 */
public class ConfigHelper {

    /**
     * base_setting.color_main as a colour int; dark blue when the config sets none.
     */
    public static int getColorMainInt(Context context) {
        String color = ConfigProvider.getInstance(context).getConfig().getBase_setting().getColor_main();
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#1565C0");
        }
        return Color.parseColor(color);
    }

    public static String getPaiName(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getBase_setting().getPai_name();
    }

    /**
     * The login pages without a background picture (style "1") use a white status bar.
     */
    public static boolean isLoginStatusWhite(Context context) {
        Config.BaseSetting setting = ConfigProvider.getInstance(context).getConfig().getBase_setting();
        Login login = setting.getLogin();
        return login != null && "1".equals(login.getStyle());
    }

    /**
     * base_setting.anonymous: the name shown for anonymous posts ("" when the config sets none).
     */
    public static String getAnonymous(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getBase_setting().anonymous;
    }

    /** The picture of the empty view that leads to login. */
    public static android.graphics.drawable.Drawable getGoLoginDrawable(Context context) {
        return androidx.core.content.ContextCompat.getDrawable(context, com.pelmevex.app164890.R.mipmap.icon_go_login);
    }
}
