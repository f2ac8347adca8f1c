package com.samluys.tablib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Stand-in for the samluys tab library's badge view (com.samluys.tablib.MsgView): a text view on a
 * solid background, rounded to half its height when asked, with an optional stroke.
 */
public class MsgView extends TextView {
    private final GradientDrawable background = new GradientDrawable();
    private boolean radiusHalfHeight;
    private int strokeWidth;
    private int strokeColor;

    public MsgView(Context context) {
        super(context);
        setBackground(background);
    }

    public void setIsRadiusHalfHeight(boolean radiusHalfHeight) {
        this.radiusHalfHeight = radiusHalfHeight;
        requestLayout();
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        background.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        background.setStroke(strokeWidth, strokeColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        background.setCornerRadius(radiusHalfHeight ? getHeight() / 2f : 0);
    }
}
