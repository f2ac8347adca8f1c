/*
 * Loads the login screen background into a given ImageView with Glide, using the currently tracked
 * top activity for the request and a second mipmap resource as the error fallback when the first
 * cannot be loaded.
 */
package com.pelmevex.app164890.util;

import android.widget.ImageView;

import com.pelmevex.app164890.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wangjing.utilslibrary.ActivityTracker;

/**
 * 登录页背景加载工具类
 */
public class LoginBackgroundLoader {

    /**
     * 加载登录页背景图
     *
     * @param imageView 目标ImageView
     */
    public static void loadLoginBackground(ImageView imageView) {
        // A null view is skipped; the load is tied to the top activity's lifecycle, not to the
        // view's.
        if (imageView != null) {
            ((RequestBuilder) Glide.with(ActivityTracker.getTopActivity())
                    .load(R.mipmap.qf_skin_login_bg)
                    .error(R.mipmap.qf_skin_login_bg_png))
                    .into(imageView);
        }
    }
}
