package event;

/**
 * Asks the column page whose channel tag this is to reload from its first page.
 */
public class TagEvent {

    private final String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
