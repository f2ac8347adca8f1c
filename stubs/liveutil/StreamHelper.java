package liveutil;

/**
 * Stand-in for the live streaming SDK's pusher: no camera or network here, so a started stream
 * only keeps its push URL and music and reports a tick each second until it is released.
 */
public class StreamHelper {
    private static LivePlayer stream;
    private static String pushUrl;
    private static String music;

    public static void start(String url, TickListener listener) {
        release();
        pushUrl = url;
        stream = new LivePlayer();
        stream.setTickListener(listener);
        stream.start();
    }

    public static void restart() {
        if (stream != null) {
            stream.reset();
            stream.start();
        }
    }

    public static void release() {
        if (stream != null) {
            stream.reset();
        }
        stream = null;
        pushUrl = null;
        music = null;
    }

    public static String getPushUrl() {
        return pushUrl;
    }

    /** Mixes a music file into the running stream; false when no stream runs. */
    public static boolean playMusic(String path) {
        music = stream == null ? null : path;
        return music != null;
    }

    /** Stops the mixed music; false when none was playing. */
    public static boolean stopMusic() {
        boolean stopped = music != null;
        music = null;
        return stopped;
    }
}
