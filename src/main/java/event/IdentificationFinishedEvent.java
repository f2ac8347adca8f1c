package event;

/**
 * Posted on the app bus when the identification-submitted screen closes, with its result type.
 */
public class IdentificationFinishedEvent {

    private final int type;

    public IdentificationFinishedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
