package upload;

import com.pelmevex.app164890.MyApplication;

import java.util.ArrayList;
import java.util.List;

import event.UploadTaskChangedEvent;

/**
 * A publish job whose files are uploaded before the content is posted. Kept in
 * {@link UploadTaskManager#allUploadTasks} while it runs.
 */
public class UploadTask {

    public static final int STATE_WAITING = 0;
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_CANCELLED = 3;

    private int taskState = STATE_WAITING;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    /** One of the STATE_ constants; 1 while the files are being uploaded. */
    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /** The whole job: one unit per file. */
    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    /** Units done so far: the sum of every file's progress (0 to 1 each). */
    public double getCurrentProgress() {
        double current = 0;
        for (FileUploadTask fileUploadTask : fileUploadTasks) {
            current += fileUploadTask.getProgress();
        }
        return current;
    }

    /**
     * Cancels the task: it leaves the manager's list and listeners are told the task list
     * changed. Its file uploads are cancelled by the caller.
     */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadTaskManager.getInstance().allUploadTasks.remove(this);
        MyApplication.getBus().post(new UploadTaskChangedEvent());
    }
}
