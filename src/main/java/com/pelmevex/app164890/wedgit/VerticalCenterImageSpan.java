/*
 * An ImageSpan that draws its drawable vertically centred within the line. It also rewrites the
 * font metrics around the drawable's middle so the line height follows the text.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalCenterImageSpan extends ImageSpan {

    public VerticalCenterImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Centres the drawable in the line box; a line from top 0 to bottom 60 with a 40px-tall
        // drawable gives transY 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * 重写getSize方法，使Span的高度和字符串保持一致，且中心点在字符串的中间
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // A 40px drawable and a 30px font give top 5 and bottom 35, so ascent becomes -35 and
            // descent 5, spanning 30px centred on the drawable.
            int top = drHeight / 2 - fontHeight / 2;
            int bottom = drHeight / 2 + fontHeight / 2;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span's width is the drawable's right bound.
        return rect.right;
    }
}
