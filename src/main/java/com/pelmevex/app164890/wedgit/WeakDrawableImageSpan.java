/*
 * ImageSpan that keeps its drawable only through a WeakReference and draws it with its own
 * vertical alignment. getCachedDrawable returns the referenced drawable, or fetches it again with
 * getDrawable once the reference has been cleared. draw translates the canvas so the drawable sits
 * at the requested position in the line.
 */
package com.pelmevex.app164890.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableImageSpan extends ImageSpan {
    public static final int ALIGN_ASCENT = 2;
    public static final int ALIGN_DESCENT = 3;

    public WeakReference<Drawable> cachedDrawable;

    public WeakDrawableImageSpan(Drawable d) {
        super(d);
    }

    public WeakDrawableImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        Drawable d = null;
        if (cachedDrawable != null) {
            d = cachedDrawable.get();
        }
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x, final int top,
                     final int y, final int bottom, final Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore keep the translation from carrying over into later text drawing.
        canvas.save();
        // Starting from bottom minus the drawable's bounds bottom puts the image on the line
        // bottom: bottom 100 and bounds bottom 40 give 60. Baseline alignment subtracts the
        // descent, so a descent of 8 gives 52. ALIGN_ASCENT adds the negative ascent, so an ascent
        // of -30 gives 30. No branch handles ALIGN_DESCENT, so it draws like bottom alignment.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_ASCENT) {
            transY += paint.getFontMetricsInt().ascent;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
