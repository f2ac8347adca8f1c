package events;

/** The user's name changed to username. */
public class UserNameChangedEvent {
    private final String username;

    public UserNameChangedEvent(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
