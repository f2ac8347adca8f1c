package webviewevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class CloseEvent {
    private final String tag;
    private final int type;

    public CloseEvent(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }
}
