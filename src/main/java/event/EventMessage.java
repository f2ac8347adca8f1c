package event;

/**
 * A generic bus message: who sent it and what it carries.
 */
public class EventMessage {

    private String from;
    private Object data;

    public EventMessage(String from, Object data) {
        this.from = from;
        this.data = data;
    }

    /** A message is valid when it names its sender and carries data. */
    public boolean isValid() {
        return from != null && data != null;
    }

    public String getFrom() {
        return from;
    }

    public Object getData() {
        return data;
    }
}
