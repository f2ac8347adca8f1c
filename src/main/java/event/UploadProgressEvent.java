package event;

/**
 * Posted on the app bus while a forum thread is being published: the thread id, its forum id and
 * its title.
 */
public class UploadProgressEvent {

    private int tid;
    private int fid;
    private String title;

    public UploadProgressEvent(int tid, int fid, String title) {
        this.tid = tid;
        this.fid = fid;
        this.title = title;
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getTitle() {
        return title;
    }
}
