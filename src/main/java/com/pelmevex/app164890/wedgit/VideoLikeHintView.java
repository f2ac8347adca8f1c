package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The double-tap-to-like hint over a vertical video, in stub_pai_detail_video_like_hint.
 */
public class VideoLikeHintView extends FrameLayout {

    public VideoLikeHintView(Context context) {
        super(context);
    }

    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
