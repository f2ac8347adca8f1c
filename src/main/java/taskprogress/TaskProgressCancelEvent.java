package taskprogress;

/**
 * Posted on the app bus to stop the reading task of the page whose cache key is the tag.
 */
public class TaskProgressCancelEvent {

    private final String tag;

    public TaskProgressCancelEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
