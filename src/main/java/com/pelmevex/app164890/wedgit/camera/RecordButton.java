/*
 * A plain View for the camera's record button that only passes its XML attributes through.
 */
package com.pelmevex.app164890.wedgit.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera's round record button.
 */
public class RecordButton extends View {

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
