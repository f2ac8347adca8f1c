package event;

/** The review state of the viewer's own dating profile (0 reviewing, 1 passed, 2 rejected). */
public class ReviewStatusEvent {
    private final int status;

    public ReviewStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
