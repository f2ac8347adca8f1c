package media;

/**
 * The video playback helper a post page keeps for its inline videos. The page holds one in a
 * field; no playback state is kept here yet.
 */
public class VideoHelper {
}
