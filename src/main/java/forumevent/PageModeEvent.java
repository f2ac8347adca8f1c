package forumevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class PageModeEvent {
    private final String tag;
    private final int currentPage;
    private final int pageMode;
    private final int filterType;

    public PageModeEvent(String tag, int currentPage, int pageMode, int filterType) {
        this.tag = tag;
        this.currentPage = currentPage;
        this.pageMode = pageMode;
        this.filterType = filterType;
    }

    public String getTag() {
        return tag;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageMode() {
        return pageMode;
    }

    public int getFilterType() {
        return filterType;
    }
}
