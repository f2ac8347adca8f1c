package xd;

/**
 * Image address helper: completes a scheme-relative address ("//host/a.jpg") with https.
 */
public class d_2 {
    public static String p(String url) {
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
