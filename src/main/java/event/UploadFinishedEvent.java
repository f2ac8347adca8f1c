package event;

/**
 * Posted on the app bus when a publish task finished, with the id the server gave the new content.
 */
public class UploadFinishedEvent {

    private int id;

    public UploadFinishedEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
