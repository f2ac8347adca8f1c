package event;

/**
 * Posted on the app bus when a forum plate is pulled to refresh, carrying the selected type id so
 * the tab pages reload with it. The setter keeps the short name its poster calls.
 */
public class ForumRefreshEvent {

    private int typeId;

    /** Sets the selected type id. */
    public void b(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
