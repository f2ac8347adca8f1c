package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video player's render view. No player library renders into it here.
 */
public class AliyunRenderView extends FrameLayout {

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
