package remark;

/** The viewer set remarkName as a user's remark. */
public class RemarkChangedEvent {
    private final String remarkName;

    public RemarkChangedEvent(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return remarkName;
    }
}
