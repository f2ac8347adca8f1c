package vd;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Names for cache files.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** The MD5 of the text in hex. */
    public static String hash(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
