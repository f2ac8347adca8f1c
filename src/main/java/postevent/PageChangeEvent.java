package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class PageChangeEvent {
    private final String tag;
    private final int page;

    public PageChangeEvent(String tag, int page) {
        this.tag = tag;
        this.page = page;
    }

    public String getTag() {
        return tag;
    }

    public int getPage() {
        return page;
    }
}
