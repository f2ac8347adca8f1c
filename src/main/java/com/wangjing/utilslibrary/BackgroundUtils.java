package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Backgrounds drawn in code. */
public class BackgroundUtils {

    /** A rounded outline in the given color, its corners the given radius. */
    public static void setStrokeBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(2, color);
        view.setBackground(drawable);
    }
}
