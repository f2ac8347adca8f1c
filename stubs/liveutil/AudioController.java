package liveutil;

/**
 * Stand-in for the live streaming SDK's local music playback: there is no audio output here, so it
 * only keeps whether music plays.
 */
public class AudioController {
    public static boolean isPlaying;

    public static void play(String path) {
        isPlaying = path != null;
    }

    public static void stop() {
        isPlaying = false;
    }
}
