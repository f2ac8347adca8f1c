package event;

/**
 * Posted on the app bus when a thread type was chosen in the type popup.
 * The accessor keeps the short name its handlers call.
 */
public class TypeSelectEvent {

    private int typeId;

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    /** The chosen type id; 0 is the "all" entry. */
    public int b() {
        return typeId;
    }
}
