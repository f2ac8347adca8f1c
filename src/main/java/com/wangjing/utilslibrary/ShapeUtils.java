/*
 * Each call builds a new GradientDrawable with the given fill, corner radius in pixels and stroke,
 * and sets it as the view's background.
 */
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded solid background, optionally stroked.
 */
public class ShapeUtils {

    public static void setBackground(View view, int color, int radius) {
        // Stroke width 0 with the fill colour leaves only the rounded fill.
        setStrokeBackground(view, color, radius, color, 0);
    }

    public static void setStrokeBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
