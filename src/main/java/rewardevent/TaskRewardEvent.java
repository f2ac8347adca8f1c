package rewardevent;

/**
 * Result of a task reward started from a page (reward video, gold payment). eventType 1 is
 * success and 2 failure; rewardType 4 answers the page callback and 3 keeps the order for the
 * matching payment result.
 */
public class TaskRewardEvent {
    private final String tag;
    private final int state;
    private final int eventType;
    private final int rewardType;
    private final RewardEntity rewardEntity;
    private final int gold;
    private final int loadCount;
    private final String authorName;
    private final String callbackName;
    private final String errorMessage;

    public TaskRewardEvent(String tag, int state, int eventType, int rewardType, RewardEntity rewardEntity, int gold,
            int loadCount, String authorName, String callbackName, String errorMessage) {
        this.tag = tag;
        this.state = state;
        this.eventType = eventType;
        this.rewardType = rewardType;
        this.rewardEntity = rewardEntity;
        this.gold = gold;
        this.loadCount = loadCount;
        this.authorName = authorName;
        this.callbackName = callbackName;
        this.errorMessage = errorMessage;
    }

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    public int getEventType() {
        return eventType;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardEntity getRewardEntity() {
        return rewardEntity;
    }

    public int getGold() {
        return gold;
    }

    /**
     * The order id of a type-3 reward, matched against PayResultEvent.getOrderId().
     */
    public int getLoadCount() {
        return loadCount;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class RewardEntity {
        private final String content;

        public RewardEntity(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
