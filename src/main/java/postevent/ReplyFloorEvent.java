package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class ReplyFloorEvent {
    private final String tag;
    private final String pid;
    private final String uid;
    private final String userName;
    private final String roleLabel;

    public ReplyFloorEvent(String tag, String pid, String uid, String userName, String roleLabel) {
        this.tag = tag;
        this.pid = pid;
        this.uid = uid;
        this.userName = userName;
        this.roleLabel = roleLabel;
    }

    public String getTag() {
        return tag;
    }

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleLabel() {
        return roleLabel;
    }
}
