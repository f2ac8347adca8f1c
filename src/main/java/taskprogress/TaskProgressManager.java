package taskprogress;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the reading task: while a thread page is bound, its progress badge fills over
 * {@link #TASK_DURATION_MS}. Each thread keeps the time already read, so coming back continues
 * where it stopped.
 */
public class TaskProgressManager {

    public static final long TASK_DURATION_MS = 30_000;
    private static final long TICK_MS = 1_000;

    private static final TaskProgressManager INSTANCE = new TaskProgressManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> readTime = new HashMap<>();
    private CircleTaskProgress view;
    private String tid;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long read = Math.min(TASK_DURATION_MS, elapsed() + TICK_MS);
            readTime.put(tid, read);
            view.setProgress((float) read / TASK_DURATION_MS);
            if (read < TASK_DURATION_MS) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private TaskProgressManager() {
    }

    public static TaskProgressManager getInstance() {
        return INSTANCE;
    }

    /** Shows the badge for this thread and (re)starts counting its reading time. */
    public void bind(CircleTaskProgress view, String tid) {
        handler.removeCallbacks(tick);
        this.view = view;
        this.tid = tid;
        view.setVisibility(View.VISIBLE);
        view.setProgress((float) elapsed() / TASK_DURATION_MS);
        if (elapsed() < TASK_DURATION_MS) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops counting and forgets every thread's reading time. */
    public void reset() {
        handler.removeCallbacks(tick);
        readTime.clear();
        if (view != null) {
            view.setProgress(0f);
        }
    }

    private long elapsed() {
        Long read = readTime.get(tid);
        return read == null ? 0 : read;
    }
}
