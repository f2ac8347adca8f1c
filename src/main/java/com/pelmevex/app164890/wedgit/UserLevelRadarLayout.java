package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ripple frame around a user's level badge in layout_ripple_linearlayout.
 */
public class UserLevelRadarLayout extends FrameLayout {

    public UserLevelRadarLayout(Context context) {
        super(context);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
