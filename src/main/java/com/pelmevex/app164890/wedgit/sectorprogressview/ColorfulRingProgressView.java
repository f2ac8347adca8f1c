/*
 * Adds nothing to View: both constructors only pass the context, and the attributes when inflated
 * from XML, to View.
 */
package com.pelmevex.app164890.wedgit.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The upload progress ring of layout_publish_floatview.
 */
public class ColorfulRingProgressView extends View {

    public ColorfulRingProgressView(Context context) {
        super(context);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
