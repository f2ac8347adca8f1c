package com.pelmevex.app164890.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel switching the camera between photo and video.
 */
public class TextSwitchWheelView extends View {

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
