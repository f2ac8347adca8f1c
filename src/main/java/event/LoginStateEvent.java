package event;

/**
 * Posted on the app bus when the logged-in user's account state (such as a balance) changed.
 */
public class LoginStateEvent {
}
