package webevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class WebviewLoginEvent {
    private final String eventTag;
    private final String callbackName;

    public WebviewLoginEvent(String eventTag, String callbackName) {
        this.eventTag = eventTag;
        this.callbackName = callbackName;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
