package stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Counts how often each thread was opened on this device (kept in SharedPreferences).
 */
public class ThreadStats {

    private static final String PREFS = "thread_stats";

    /** Adds one view to the thread's count. */
    public static void record(int tid) {
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = String.valueOf(tid);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
