package com.pelmevex.app164890.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A vertical video's description text in item_pai_detail_video_list.
 */
public class ExpandTextView extends TextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
