/*
 * Draws a horizontal row of dots for a banner, centred in the view. setCount changes how many dots
 * there are and asks for a new layout. setCurrent only redraws, because the size stays the same.
 */
package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for a banner: one per page, the current one drawn opaque white, the others
 * half transparent.
 */
public class NormalIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the radius is 6px and the gap 12px.
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots at density 2 need 3×12 + 2×12 = 60px plus padding; max keeps zero dots at
        // width 0 instead of minus one gap.
        int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * radius * 2 + Math.max(0, count - 1) * gap;
        // Centres the row, then moves to the first dot's centre; if current is out of range, every
        // dot stays half transparent.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
