package com.pelmevex.app164890.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Chat times: a message's date and time, and a length in seconds as m:ss. */
public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
