package task;

import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;

import taskprogress.TaskProgressManager;

/**
 * The reading task of a post page: once the page has loaded, the task progress view is bound to
 * the thread being read, so reading time counts for that thread.
 */
public class ReadTaskManager {
    private static final ReadTaskManager INSTANCE = new ReadTaskManager();

    private String threadId;
    private CircleTaskProgress progressView;
    private boolean pageLoaded;

    public static ReadTaskManager getInstance() {
        return INSTANCE;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void bindProgressView(CircleTaskProgress progressView) {
        this.progressView = progressView;
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
        if (pageLoaded && progressView != null && threadId != null) {
            TaskProgressManager.getInstance().bind(progressView, threadId);
        }
    }
}
