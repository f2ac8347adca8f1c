package com.wangjing.utilslibrary;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtils {

    public static final ColorUtils instance = new ColorUtils();

    /** The colour at a fraction (0 to 1) of its own opacity. */
    public int blend(int color, float ratio) {
        return (color & 0x00FFFFFF) | ((int) (Color.alpha(color) * ratio) << 24);
    }
}
