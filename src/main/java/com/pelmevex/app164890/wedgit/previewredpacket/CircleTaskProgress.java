/*
 * Draws a circular progress badge as two arcs. The first is a full faint ring, and the second is a
 * red arc with round caps that starts at the top and sweeps clockwise. setProgress clamps the
 * value and redraws.
 */
package com.pelmevex.app164890.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round task-progress badge: a grey ring filled clockwise from the top as the reading task
 * advances.
 */
public class CircleTaskProgress extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleTaskProgress(Context context) {
        this(context, null);
    }

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels; both paints share it so the progress arc covers the track exactly.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#33000000"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF4A4A"));
    }

    /** Progress from 0 (empty) to 1 (full). */
    public void setProgress(float progress) {
        // Out-of-range input is clamped: 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2f;
        // Insets by half the stroke so the ring is not clipped at the edges; with an 8px stroke
        // the oval is inset 4px.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees (twelve o'clock); progress 0.25 sweeps 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, progressPaint);
    }
}
