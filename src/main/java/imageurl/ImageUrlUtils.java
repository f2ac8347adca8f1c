package imageurl;

import com.pelmevex.app164890.base.retrofit.HostManager;

/** An image address as given, or relative to the site's host. */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    public static String resolve(String url) {
        if (url == null || url.isEmpty() || url.contains("://") || url.startsWith("/storage")) {
            return url;
        }
        return HostManager.getHost() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
