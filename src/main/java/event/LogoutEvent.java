package event;

/**
 * Posted when the account has been closed on this device (after a deletion application).
 */
public class LogoutEvent {
}
