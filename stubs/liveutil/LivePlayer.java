package liveutil;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the live streaming SDK's player (camera preview and room playback): there is no
 * camera or video here, so a started player only counts as playing and reports a tick each second.
 */
public class LivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TickListener listener;
    private boolean playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public void setTickListener(TickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!playing) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void reset() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }
}
