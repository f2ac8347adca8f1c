package pagestate;

/**
 * Whether thread pages keep their state (scroll and load state) between openings: a page clears
 * it when it closes and turns it back on after a login refresh.
 */
public class PageStateManager {

    private static final PageStateManager INSTANCE = new PageStateManager();

    private boolean enabled = true;
    private boolean stale;

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    /** Stops keeping state (the page is going away). */
    public void release() {
        enabled = false;
    }

    /** Drops the kept state. */
    public void clear() {
        stale = false;
    }

    /** Marks the kept state as out of date, so it is rebuilt on the next load. */
    public void refresh() {
        stale = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStale() {
        return stale;
    }
}
