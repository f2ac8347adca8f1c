package imageutil;

import java.util.Locale;

/**
 * Tells animated GIF images apart by their address.
 */
public class GifUtil {

    /** True when the path or URL (query and fragment ignored) names a .gif file. */
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
