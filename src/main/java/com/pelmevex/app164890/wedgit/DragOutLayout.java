package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of the vertical video page.
 */
public class DragOutLayout extends FrameLayout {

    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
