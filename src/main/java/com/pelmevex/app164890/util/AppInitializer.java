package com.pelmevex.app164890.util;

import account.UserManager;
import setting.BaseSettingManager;

/**
 * Start-up step of MyApplication.onCreate: loads the stored login and the cached site settings,
 * so the first screen already sees them.
 */
public class AppInitializer {

    public static void init() {
        UserManager.getInstance();
        BaseSettingManager.getInstance();
    }
}
