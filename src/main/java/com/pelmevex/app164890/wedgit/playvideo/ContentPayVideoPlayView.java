/*
 * Hosts a paid content video in a VideoView that fills the frame, with a MediaController for
 * playback controls. A share label sits over its top-right corner and stays hidden until
 * setShareIconVisiable shows it. setVideoData sets the stream address and starts playback at once.
 * exitFullScreen finds the hosting Activity and requests portrait orientation.
 */
package com.pelmevex.app164890.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import callback.AddressResultCallback;

/**
 * Player of a paid content video: a VideoView with media controls, a share button once a share
 * action is set, and a landscape full-screen mode that exitFullScreen leaves.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    private final VideoView videoView;
    private final TextView shareIcon;
    private String videoId;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setTextColor(android.graphics.Color.WHITE); // over the video's black
        // 12dp converted to pixels, so at density 3 the padding is 36px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        shareIcon.setPadding(pad, pad, pad, pad);
        // Hidden at first, so the button only appears once a share action is given.
        shareIcon.setVisibility(View.GONE);
        addView(shareIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * The URL is parsed and played right away; calling this again switches the view to the new
     * address.
     */
    public void setVideoData(ContentPayVideoInfo videoInfo, String videoId) {
        this.videoId = videoId;
        videoView.setVideoURI(Uri.parse(videoInfo.getUrl()));
        videoView.start();
    }

    /**
     * Shows the share button; a tap calls the callback (with null).
     */
    public void setShareIconVisiable(final AddressResultCallback callback) {
        shareIcon.setVisibility(View.VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives null; any share data must come from the caller's own
                // state.
                callback.getData(null);
            }
        });
    }

    public boolean isPortrait() {
        // Any orientation other than landscape counts as portrait, including an undefined one.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Leaves landscape full screen and goes back to portrait.
     */
    public void exitFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // Only the requested orientation changes; nothing else in this view is reset.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Unwraps ContextWrapper layers, for example a themed wrapper around an Activity, until it
     * reaches an Activity. It returns null if the chain ends first.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
