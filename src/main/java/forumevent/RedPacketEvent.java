package forumevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it.
 */
public class RedPacketEvent {
    private final int targetType;
    private final int id;

    public RedPacketEvent(int targetType, int id) {
        this.targetType = targetType;
        this.id = id;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getId() {
        return id;
    }
}
