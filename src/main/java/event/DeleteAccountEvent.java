package event;

/**
 * A saved account was deleted from the login page's list.
 */
public class DeleteAccountEvent {

    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
