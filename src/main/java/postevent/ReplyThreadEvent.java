package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class ReplyThreadEvent {
    private final String tag;

    public ReplyThreadEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
