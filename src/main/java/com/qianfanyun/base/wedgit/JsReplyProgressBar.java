package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The upload progress bar of an attachment tile.
 */
public class JsReplyProgressBar extends ProgressBar {

    public JsReplyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Sets the maximum progress. */
    public void setMProgress(int max) {
        setMax(max);
    }
}
