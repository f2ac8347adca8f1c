package com.pelmevex.app164890.util;

import android.widget.Toast;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Young mode: tells the user that the young-mode password was set.
 */
public class YoungModeHelper {

    public static void onPasswordSet() {
        Toast.makeText(AppContextHolder.getContext(), "密码设置成功", Toast.LENGTH_SHORT).show();
    }
}
