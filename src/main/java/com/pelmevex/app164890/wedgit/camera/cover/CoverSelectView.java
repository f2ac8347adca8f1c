/*
 * A FrameLayout holder for the video-cover picker that only forwards its constructors and adds no
 * behaviour of its own.
 */
package com.pelmevex.app164890.wedgit.camera.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video-cover picker strip of layout_select_cover_dialog.
 */
public class CoverSelectView extends FrameLayout {

    /**
     * This constructor is for creating the view in code; the one below is what layout inflation
     * uses.
     */
    public CoverSelectView(Context context) {
        super(context);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
