package timeutil;

/** Time comparisons. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Whether two times in milliseconds fall in the same minute. */
    public static boolean isSameMinute(long a, long b) {
        return a / 60000 == b / 60000;
    }
}
