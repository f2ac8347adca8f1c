package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class FollowUserEvent {
    private final String tag;
    private final int followState;
    private final String callbackName;

    public FollowUserEvent(String tag, int followState, String callbackName) {
        this.tag = tag;
        this.followState = followState;
        this.callbackName = callbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getFollowState() {
        return followState;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
