package postevent;

/**
 * Sent on the EventBus from the page's JS bridge; the post page reacts to it when the tag matches its cache key.
 */
public class RewardListEvent {
    private final String tag;
    private final int targetId;
    private final int rewardType;
    private final String typeHeader;

    public RewardListEvent(String tag, int targetId, int rewardType, String typeHeader) {
        this.tag = tag;
        this.targetId = targetId;
        this.rewardType = rewardType;
        this.typeHeader = typeHeader;
    }

    public String getTag() {
        return tag;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getTypeHeader() {
        return typeHeader;
    }
}
