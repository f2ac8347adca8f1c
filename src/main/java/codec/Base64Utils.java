package codec;

import android.util.Base64;

/**
 * Base64 for values carried in links, which may be in the standard or the URL-safe alphabet.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, text.indexOf('-') >= 0 || text.indexOf('_') >= 0 ? Base64.URL_SAFE : Base64.DEFAULT);
    }
}
