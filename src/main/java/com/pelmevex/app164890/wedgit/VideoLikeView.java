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

    /** Pops the layer up and fades it out where it was placed. */
    public void playLikeAnimation() {
        setAlpha(1f);
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1f).scaleY(1f).alpha(0f).setDuration(600).start();
    }
}
