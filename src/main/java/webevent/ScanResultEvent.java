package webevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class ScanResultEvent {
    private final String eventTag;
    private final String functionName;
    private final String result;

    public ScanResultEvent(String eventTag, String functionName, String result) {
        this.eventTag = eventTag;
        this.functionName = functionName;
        this.result = result;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getResult() {
        return result;
    }
}
