package uploadevents;

/**
 * Posted on the app bus when a file upload finished: which flow it belongs to (type), whether it
 * succeeded and the local path of the uploaded file.
 */
public class UploadResultEvent {

    private String type;
    private boolean success;
    private String filePath;

    public UploadResultEvent(String type, boolean success, String filePath) {
        this.type = type;
        this.success = success;
        this.filePath = filePath;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getFilePath() {
        return filePath;
    }
}
