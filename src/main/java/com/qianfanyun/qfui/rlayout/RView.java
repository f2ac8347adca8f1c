package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A View that can be used wherever layouts declare the rounded "R" widget.
 */
public class RView extends View {

    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
