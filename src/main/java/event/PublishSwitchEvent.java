package event;

/**
 * Posted on the app bus to show (1) or hide (0) the publish button.
 * The accessor keeps the short name its handlers call.
 */
public class PublishSwitchEvent {

    private int state;

    public PublishSwitchEvent(int state) {
        this.state = state;
    }

    /** 0 hides the publish button, 1 shows it. */
    public int a() {
        return state;
    }
}
