package player;

import android.widget.VideoView;

/**
 * The one video player in play: starting another stops the previous.
 */
public class VideoPlayerHolder {

    public static final VideoPlayerHolder instance = new VideoPlayerHolder();

    private VideoView current;

    public void play(VideoView videoView) {
        if (current != videoView) {
            reset();
        }
        current = videoView;
        videoView.start();
    }

    public void pause() {
        if (current != null) {
            current.pause();
        }
    }

    /** Stops the player in play and lets it go. */
    public void reset() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
