package xd;

/**
 * Image address helper: completes a scheme-relative address ("//host/a.jpg") with https.
 */
public class ImageAddress {
    public static String withScheme(String url) {
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
