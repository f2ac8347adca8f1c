package imageutil;

/**
 * Completes image addresses that come back from the server without a scheme.
 */
public class ImageUrlUtil {

    /**
     * "//host/a.jpg" and "host/a.jpg" become "https://host/a.jpg"; addresses that already have a
     * scheme, and null or empty ones, are returned unchanged.
     */
    public static String fullUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return "https://" + url;
    }
}
