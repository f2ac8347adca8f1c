package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer a vertical video's double-tap likes show on, in item_pai_detail_video_list.
 */
public class VideoLikeView extends FrameLayout {

    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
