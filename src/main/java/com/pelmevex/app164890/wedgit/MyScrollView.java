/*
 * A plain ScrollView that adds nothing of its own and only passes its XML attributes through to
 * the parent class.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The publish screen's scrolling container.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
