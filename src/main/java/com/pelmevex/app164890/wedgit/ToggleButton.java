/*
 * Draws an on/off switch whose state is one boolean. A click flips the boolean, redraws, and then
 * calls the listener, if one is set, with the new state. toggleOn and toggleOff set the state and
 * redraw without calling the listener. onDraw paints a green or grey pill-shaped track and a white
 * knob at its right or left end.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * listener; {@link #toggleOn()} and {@link #toggleOff()} set it without telling.
 */
public class ToggleButton extends View {

    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts false, so the switch shows off until it is set or clicked.
     */
    private boolean toggleOn;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip first so the redraw and the listener both see the new state.
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggleChanged(toggleOn);
                }
            }
        });
    }

    /**
     * Does not call the listener, so code can set the initial state without it reading as a user
     * change.
     */
    public void toggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void toggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // With a corner radius of half the height, the track's ends are semicircles.
        float radius = h / 2f;
        paint.setColor(toggleOn ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob is 8% of the height smaller than the end radius: for h 40, radius 20 gives a
        // knob radius of 16.8.
        float knobRadius = radius - h * 0.08f;
        // The knob centres on an end cap: in an 80 × 40 view it sits at x 60 when on and x 20 when
        // off.
        float cx = toggleOn ? w - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
