package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.res.Configuration;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Chooses, before each activity is adapted, the side the design size applies to: the width in
 * portrait, the height in landscape, so a turned screen keeps the same scale.
 */
public final class AdaptHelper {

    private AdaptHelper() {
    }

    public static void adapt(Activity activity) {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        AutoSizeConfig.getInstance().setBaseOnWidth(!landscape);
    }
}
