package rewardevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class PreloadRewardEvent {
    private final String tag;
    private final int type;
    private final String payload;

    public PreloadRewardEvent(String tag, int type, String payload) {
        this.tag = tag;
        this.type = type;
        this.payload = payload;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }
}
