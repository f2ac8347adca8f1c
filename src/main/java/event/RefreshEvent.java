package event;

/** Asks the screens showing a list of this type to reload it. */
public class RefreshEvent {
    private final int type;

    public RefreshEvent(int type) { this.type = type; }

    public int getType() { return type; }
}
