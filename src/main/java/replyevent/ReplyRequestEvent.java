package replyevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class ReplyRequestEvent {
    private final String tag;
    private final String replyId;
    private final String requestUrl;
    private final String additionalParams;
    private final String jsCallbackName;

    public ReplyRequestEvent(String tag, String replyId, String requestUrl, String additionalParams, String jsCallbackName) {
        this.tag = tag;
        this.replyId = replyId;
        this.requestUrl = requestUrl;
        this.additionalParams = additionalParams;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
