package event;

/**
 * Posted on the app bus when a sort order was chosen in a forum plate's filter popup: the tab
 * page it applies to and the chosen sort id.
 */
public class ForumSortSelectEvent {

    private final int page;
    private final int sortId;

    public ForumSortSelectEvent(int page, int sortId) {
        this.page = page;
        this.sortId = sortId;
    }

    public int getPage() {
        return page;
    }

    public int getSortId() {
        return sortId;
    }
}
