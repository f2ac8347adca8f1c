package com.pelmevex.app164890.activity.video;

import android.content.Context;
import android.widget.VideoView;

import player.VideoPlayerHolder;

/**
 * A page's video: plays its file through the shared player.
 */
public class VideoPlayView extends VideoView {

    public VideoPlayView(Context context, String path) {
        super(context);
        setVideoPath(path);
    }

    public void play() {
        VideoPlayerHolder.instance.play(this);
    }
}
