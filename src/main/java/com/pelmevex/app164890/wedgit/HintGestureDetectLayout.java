package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The swipe-up hint layer over the vertical videos, stub_pai_detail_video_scroll_hint's root.
 */
public class HintGestureDetectLayout extends FrameLayout {

    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
