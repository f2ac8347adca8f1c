/*
 * Formats a byte count as bytes, kilobytes or megabytes with one decimal, in 1024 steps.
 */
package filesize;

import java.util.Locale;

/** File sizes for people: 512B, 1.5K, 2.0M. */
public final class FileSizeUtils {
    private FileSizeUtils() {
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // 1536 bytes gives 1536 / 1024 = 1.5, printed as "1.5K"; Locale.US keeps the decimal
            // point a dot.
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }
}
