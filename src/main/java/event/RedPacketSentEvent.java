package event;

/**
 * Posted on the app bus after a red packet was sent, with the kind of target and its id.
 */
public class RedPacketSentEvent {

    private int targetType;
    private int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }
}
