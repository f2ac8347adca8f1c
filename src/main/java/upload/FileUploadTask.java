package upload;

import com.qianfanyun.base.entity.photo.FileEntity;

/**
 * The upload of one file of a publish task. Tracks how far the file has been sent and whether
 * the user cancelled it.
 */
public class FileUploadTask {

    private final FileEntity file;
    private volatile double progress;
    private volatile boolean cancelled;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public FileEntity getFile() {
        return file;
    }

    /** Share of the file already sent, from 0 to 1. */
    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Stops this file's upload; the uploader checks {@link #isCancelled()} and gives up. */
    public void cancelUpload() {
        cancelled = true;
    }
}
