package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * View styling and parent helpers.
 */
public class ViewUtils {

    /**
     * Gives the view a solid rounded-rectangle background of the given color and corner radius
     * in pixels.
     */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * True when the view is attached to a parent view group.
     */
    public static boolean hasParent(View view) {
        return view != null && view.getParent() instanceof ViewGroup;
    }

    /**
     * Detaches the view from its parent view group, if it has one.
     */
    public static void removeFromParent(View view) {
        if (hasParent(view)) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
