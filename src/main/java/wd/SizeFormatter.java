/*
 * Turns a byte count into a short size string using 1024-based steps.
 */
package wd;

import java.util.Locale;

/**
 * File sizes for people: 512B, 1.5K, 2.3M.
 */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        // 1536 gives 1.5K; 1048576 gives 1.0M; Locale.US keeps the decimal point.
        return bytes < 1024 * 1024 ? String.format(Locale.US, "%.1fK", bytes / 1024f) : String.format(Locale.US, "%.1fM", bytes / 1048576f);
    }
}
