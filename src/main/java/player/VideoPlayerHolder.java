package player;

import android.widget.VideoView;

/**
 * The one video player in play: starting another stops the previous.
 */
public class VideoPlayerHolder {

    public static final VideoPlayerHolder instance = new VideoPlayerHolder();

    private VideoView current;

    /** Told 3 when the player in play starts and 4 when it pauses. */
    public java.util.function.IntConsumer stateListener = state -> { };

    /** The rate asked for the player in play (1 normal, 2 double). */
    public float speed = 1f;

    public void play(VideoView videoView) {
        if (current != videoView) {
            reset();
        }
        current = videoView;
        videoView.start();
        stateListener.accept(3);
    }

    /** Starts the player in play again. */
    public void play() {
        if (current != null) {
            current.start();
            stateListener.accept(3);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void pause() {
        if (current != null) {
            current.pause();
            stateListener.accept(4);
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
