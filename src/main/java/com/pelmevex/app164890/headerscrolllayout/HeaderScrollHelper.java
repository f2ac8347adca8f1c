package com.pelmevex.app164890.headerscrolllayout;

import android.view.View;

/**
 * Support for a page whose header scrolls away before its content scrolls.
 */
public class HeaderScrollHelper {

    /**
     * A page inside such a layout: it names the view that scrolls its content, so the layout can
     * tell whether that content is at its top.
     */
    public interface HeaderScrollListener {
        View getScrollView();
    }
}
