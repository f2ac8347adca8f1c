package upload;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds every publish task of this run and knows whether the app is in the foreground (told by
 * the activity lifecycle callbacks).
 */
public class UploadTaskManager {

    private static final UploadTaskManager INSTANCE = new UploadTaskManager();

    public final List<UploadTask> allUploadTasks = new CopyOnWriteArrayList<>();

    private int startedActivities;

    private UploadTaskManager() {
    }

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    public void onStart(Activity activity) {
        startedActivities++;
    }

    public void onStop(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    /** True while at least one activity of the app is started. */
    public boolean isForeground() {
        return startedActivities > 0;
    }
}
