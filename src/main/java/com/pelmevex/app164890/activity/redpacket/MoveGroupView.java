/*
 * Slides a body view vertically over the rest of this layout; initStatus chooses the body and one
 * of three modes, and only mode 2 answers touches and the open and close calls. A vertical move
 * past the touch slop is intercepted, startDrag records the starting point, and onTouchEvent then
 * moves the body through moveBody, which clamps the shift between zero and minus the travel and
 * reports progress. On release the nearer end wins and animateTo animates there, updating the open
 * flag and notifying the listener as the animation starts.
 */
package com.pelmevex.app164890.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * Holds a top area and a body laid over it. In mode 0 the body sits shifted by a fixed offset,
 * in mode 1 it stays where it was laid out, and in mode 2 it can be dragged up to fold the top
 * area shut and down to open it again; a drag that ends past half way finishes in that direction.
 */
public class MoveGroupView extends RelativeLayout {

    public static final int MODE_OFFSET = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_MOVABLE = 2;

    /**
     * Share of the width the body travels between open and closed.
     */
    private static final float TRAVEL_RATIO = 0.6f;

    /**
     * Used only in mode 2: open and close fire as an animation toward that end starts, onMoveStart
     * when a drag begins, and onMove with the closed share, from 0 when open to 1 when closed.
     */
    public interface ViewStateListener {
        void close();

        void onMoveStart();

        void open();

        void onMove(float ratio);
    }

    private View body;
    /**
     * Defaults to fixed, so touches go to the base layout until initStatus sets another mode.
     */
    private int mode = MODE_FIXED;
    private boolean open = true;
    private boolean dragging;
    private float downY;
    /**
     * Body translation when the current drag began; finger movement is added to it.
     */
    private float startTranslation;
    private final int touchSlop;
    /**
     * Kept so a new animation or a new drag can cancel one still running.
     */
    private ValueAnimator animator;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the body view and the mode; offset is the body's shift in mode 0. Mode 2 starts open.
     */
    public void initStatus(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        open = true;
        // Only mode 0 applies the offset; other modes reset the body to zero, the open position.
        body.setTranslationY(mode == MODE_OFFSET ? offset : 0);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        animateTo(0, true);
    }

    public void close() {
        animateTo(-travel(), false);
    }

    private float travel() {
        // Distance from open to closed, e.g. a 500 px wide view gives 300 px; it is 0 before
        // layout gives the view a width.
        return getWidth() * TRAVEL_RATIO;
    }

    private void animateTo(float target, final boolean toOpen) {
        if (body == null || mode != MODE_MOVABLE) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(body.getTranslationY(), target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> moveBody((Float) animation.getAnimatedValue()));
        animator.start();
        // The flag and the callback change as the animation starts, not when it ends, so isOpen
        // already reports the target.
        open = toOpen;
        if (listener != null) {
            if (toOpen) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }

    private void moveBody(float translation) {
        float travel = travel();
        // Keeps the body between closed and open: with travel 300, -400 becomes -300 and 50
        // becomes 0, while -150 reports a ratio of 0.5.
        float clamped = Math.max(-travel, Math.min(0, translation));
        body.setTranslationY(clamped);
        // Skipped while travel is 0 so the ratio never divides by zero.
        if (listener != null && travel > 0) {
            listener.onMove(-clamped / travel);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode != MODE_MOVABLE || body == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    startDrag(ev.getY());
                    // Returning true takes the gesture from the children; the rest of it goes to
                    // onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(float y) {
        dragging = true;
        // Restarting from the current finger position keeps the body from jumping by the slop
        // distance.
        downY = y;
        startTranslation = body.getTranslationY();
        if (animator != null) {
            animator.cancel();
        }
        if (listener != null) {
            listener.onMoveStart();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != MODE_MOVABLE || body == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Claims the down event so later moves reach this view even when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(event.getY() - downY) <= touchSlop) {
                        return true;
                    }
                    startDrag(event.getY());
                }
                // Start plus finger delta: from 0, a finger 120 px higher gives -120.
                moveBody(startTranslation + event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With travel 300, a body at -160 is past half and closes, while one at -140
                    // opens again.
                    if (-body.getTranslationY() > travel() / 2) {
                        close();
                    } else {
                        open();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
