package com.pelmevex.app164890.myscrolllayout;

import android.view.View;

/**
 * Support for a scroll layout whose header scrolls away before the page inside it scrolls.
 */
public class ScrollLayoutHelper {

    /**
     * A page inside such a layout: the view that scrolls its content, and whether that content can
     * still scroll in a direction (negative is up), so the layout knows when to move the header.
     */
    public interface ScrollListener {
        View getScrollableView();

        boolean canScrollVertically(int direction);
    }

    private ScrollListener current;

    /** The page now shown inside the layout. */
    public void setCurrentScrollableContainer(ScrollListener page) {
        current = page;
    }

    /** Whether the page shown (if any) is at its top, so a pull down may bring the header back. */
    public boolean isTop() {
        return current == null || !current.canScrollVertically(-1);
    }
}
