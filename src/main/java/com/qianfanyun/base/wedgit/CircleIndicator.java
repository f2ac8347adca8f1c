/*
 * A LinearLayout with only the layout-inflation constructor; its code draws no dots and adds no
 * children.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The dots under a paged banner. */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
