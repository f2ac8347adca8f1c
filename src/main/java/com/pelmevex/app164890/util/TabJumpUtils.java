package com.pelmevex.app164890.util;

import com.pelmevex.app164890.MainTabActivity;

/**
 * Switches the main screen's bottom tabs from outside (the ccb_route link).
 */
public class TabJumpUtils {

    /**
     * Shows the type-th bottom tab of the main screen; 1 is the first tab.
     */
    public static void jumpToTab(MainTabActivity activity, int type) {
        activity.switchTab(type - 1);
    }
}
