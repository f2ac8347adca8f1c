/*
 * Watches touches passing through a wrapping frame for a rightward drag that begins near the left
 * edge, and draws a growing half circle while it lasts. onInterceptTouchEvent decides when to take
 * the gesture from the children, onTouchEvent continues it when no child took the down or after
 * the take-over, and dispatchDraw paints from dragX; all three share tracking, dragging, downX,
 * downY and dragX, which close() resets.
 */
package com.qianfanyun.base.wedgit.slideback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a screen's content and turns a rightward drag that starts at the left edge into a "go
 * back" gesture. While dragging, a half circle grows from the edge; releasing past the threshold
 * calls the listener, releasing earlier cancels.
 */
public class SwipePanel extends FrameLayout {

    /** The only direction handled: a swipe from the left edge. */
    public static final int LEFT = 0;

    /**
     * Told when the back swipe completes.
     */
    public interface SwipeListener {
        void onSwipe(SwipePanel panel, int direction);
    }

    private final float edgeSize;
    private final float threshold;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SwipeListener listener;
    private boolean locked;
    /**
     * True from a down inside the edge zone until the move turns vertical or the gesture ends.
     */
    private boolean tracking;
    /**
     * True once the drag passes the touch slop horizontally; from then on each move updates dragX.
     */
    private boolean dragging;
    private float downX;
    private float downY;
    private float dragX;

    public SwipePanel(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2 the edge zone is 48px wide and the release threshold 144px.
        edgeSize = 24 * density;
        threshold = 72 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setColor(Color.argb(0x66, 0, 0, 0));
        setWillNotDraw(false);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.listener = listener;
    }

    /**
     * A locked panel ignores swipes until unlocked.
     */
    public void setSlideLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            close(false);
        }
    }

    /**
     * Ends any drag in progress and hides the indicator. With animate, the indicator shrinks back
     * to the edge instead of disappearing at once.
     */
    public void close(boolean animate) {
        tracking = false;
        dragging = false;
        // Animates dragX from its current value to 0 over 150ms, redrawing each frame.
        if (animate && dragX > 0) {
            final float start = dragX;
            android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(start, 0f);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                dragX = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            dragX = 0;
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A locked panel or one without a listener leaves touches to the normal handling.
        if (locked || listener == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A down outside the edge zone is never tracked, so only drags starting at the
                // edge can become a swipe.
                tracking = downX <= edgeSize;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float dx = ev.getX() - downX;
                    float dy = Math.abs(ev.getY() - downY);
                    // The drag must pass the slop and be more horizontal than vertical; returning
                    // true cancels the child's touch and sends the rest of the gesture here.
                    if (dx > touchSlop && dx > dy) {
                        dragging = true;
                        return true;
                    }
                    if (dy > touchSlop) {
                        tracking = false;
                    }
                }
                break;
            default:
                tracking = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            if (!tracking) {
                return super.onTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Claims the down so later moves arrive here when no child wanted the touch.
                return true;
            }
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                tracking = false;
                return true;
            }
            float dx = event.getX() - downX;
            float dy = Math.abs(event.getY() - downY);
            if (!(dx > touchSlop && dx > dy)) {
                if (dy > touchSlop) {
                    tracking = false;
                }
                return true;
            }
            // The same move then falls through to the switch, so the indicator appears without
            // waiting for the next move.
            dragging = true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving back left of the down point clamps to 0.
                dragX = Math.max(0, event.getX() - downX);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // With a 144px threshold, a release at 150px completes the swipe, while one at
                // 100px shrinks the indicator back.
                boolean done = dragX >= threshold;
                dragging = false;
                tracking = false;
                if (done && listener != null) {
                    listener.onSwipe(this, LEFT);
                } else {
                    close(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                close(true);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the indicator sits above the content.
        super.dispatchDraw(canvas);
        if (dragX > 0) {
            // Radius is half the drag, capped at half the threshold: 100px gives 50, and 300px
            // with a 144px threshold gives 72. Centred on x = 0, so only the right half shows.
            float radius = Math.min(dragX, threshold) / 2f;
            canvas.drawCircle(0, downY, radius, paint);
        }
    }

    /**
     * Moves the given content view into this panel, at the same place in its parent.
     */
    public void wrap(View content) {
        // The content must already have a ViewGroup parent; its index and layout params are read
        // before removal so the panel takes its exact slot.
        android.view.ViewGroup parent = (android.view.ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        android.view.ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, index, params);
    }
}
