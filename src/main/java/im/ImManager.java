package im;

/**
 * The IM side of the signed-in account: the user id the chat layer works under.
 */
public class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    private String userId = "";

    public static ImManager getInstance() {
        return INSTANCE;
    }

    /** The IM now works for this user; a change drops the old user's connection. */
    public synchronized void setUserId(String userId) {
        if (!userId.equals(this.userId)) {
            this.userId = userId;
            com.qianfan.qfim.core.ChatMessageManager.INSTANCE.reconnect();
        }
    }
}
