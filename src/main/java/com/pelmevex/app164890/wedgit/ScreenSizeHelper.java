/*
 * Unit conversions and display metrics read from the application context's resources. getInstance
 * keeps one shared helper built from the first context passed, and ignores later contexts.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;

public class ScreenSizeHelper {

    public Context context;
    public static ScreenSizeHelper instance;

    public ScreenSizeHelper(Context context) {
        // The application context is kept so the shared instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenSizeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenSizeHelper(context);
        }
        return instance;
    }

    public int getDensityDpi() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) ((dp * getDensity(context)) + 0.5);
    }

    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public int pxToDp(float px) {
        return (int) ((px - 0.5) / getDensity(context));
    }

    public int dpToPxInt(int dp) {
        return (int) ((getDensity(context) * dp) + 0.5);
    }

    public int pxToDpInt(int px) {
        return (int) ((px - 0.5) / getDensity(context));
    }

    public float getXDpi() {
        return context.getResources().getDisplayMetrics().xdpi;
    }

    public float getYDpi() {
        return context.getResources().getDisplayMetrics().ydpi;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getUnitWidth() {
        // Screen width per 100 units of a 480-wide base: a 1080 px screen gives 1080 * 100 / 480 =
        // 225, with integer truncation.
        return getScreenWidth() * 100 / 480;
    }

    // 按屏幕宽度与480的比例缩放
    public int scaleWidth(int px) {
        // Multiplying before dividing keeps precision: 48 px on a 1080 px screen gives 48 * 1080 /
        // 480 = 108.
        return px * getScreenWidth() / 480;
    }


}
