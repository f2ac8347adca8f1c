package com.pelmevex.app164890.activity.helper;

/**
 * Drag-to-reorder support for list pages.
 */
public class MyItemTouchCallback {

    /**
     * Told when the user lets go of a dragged item, so the page can keep the new order.
     */
    public interface DragListener {
        void onFinishDrag();
    }
}
