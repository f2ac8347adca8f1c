/*
 * Lets a layout notice a double tap anywhere inside it and pass it to one listener, without taking
 * touches from its children. dispatchTouchEvent copies each incoming event into a GestureDetector
 * built in the constructor, and that detector's double-tap callback reads the listener field,
 * which may be set or cleared at any time.
 */
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.DoubleClickListener;

/**
 * A RelativeLayout (typically a toolbar) that reports double taps, e.g. to scroll a list back to
 * its top. Touches still reach its children.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    /**
     * Null until set; a double tap while it is null is ignored.
     */
    private DoubleClickListener listener;
    private final GestureDetector detector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.a();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed before normal dispatch, so the detector sees the whole stream even when a child
        // consumes it; the detector's result is ignored.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
