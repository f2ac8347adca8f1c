package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class FloorJumpEvent {
    private final String tag;
    private final String targetId;
    private final String pid;

    public FloorJumpEvent(String tag, String targetId, String pid) {
        this.tag = tag;
        this.targetId = targetId;
        this.pid = pid;
    }

    public String getTag() {
        return tag;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPid() {
        return pid;
    }
}
