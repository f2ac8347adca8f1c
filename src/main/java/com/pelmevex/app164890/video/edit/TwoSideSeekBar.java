package com.pelmevex.app164890.video.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The trim bar of a video: its start and end handles.
 */
public class TwoSideSeekBar extends View {

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
