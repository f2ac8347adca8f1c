/*
 * Couples a header and a page in one vertical layout so the layout scrolls itself by up to the
 * header's height less the toolbar, and only then lets the page scroll. onMeasure sizes the page;
 * onInterceptTouchEvent claims a vertical drag only when the layout can still move that way;
 * onTouchEvent moves it; onScrollChanged reports progress. Downward drags are claimed only while
 * the helper from getHelper() answers isTop().
 */
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;

/**
 * A vertical layout of a header (first child) and a page (last child, as tall as the layout less
 * the toolbar): a drag up scrolls the header away before the page scrolls, a drag down brings it
 * back once the page is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollLayoutHelper helper = new ScrollLayoutHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private float lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollLayoutHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    private int maxY() {
        // A 600px header with a 120px toolbar gives 480; a header shorter than the toolbar gives
        // 0, so nothing scrolls. Needs at least one child.
        return Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View page = getChildAt(getChildCount() - 1);
        // Re-measured after the default pass so the page fills the height below the toolbar rather
        // than the space left after the header.
        page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - toolbarHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && canScroll) {
            float dy = lastY - event.getY();
            // dy > 0 means the finger moved up. lastY is not updated here, so the first move
            // handled in onTouchEvent applies the whole distance since the down.
            return Math.abs(dy) > touchSlop && (dy > 0 ? getScrollY() < maxY() : getScrollY() > 0 && helper.isTop());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && canScroll) {
            // Clamped to 0..maxY: at scrollY 100, lastY 500 and a move to y 470, the new scroll is
            // 130.
            scrollTo(0, Math.max(0, Math.min(maxY(), getScrollY() + (int) (lastY - event.getY()))));
        }
        lastY = event.getY();
        // Always true so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, maxY());
        }
    }
}
