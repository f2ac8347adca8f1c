package profileevents;

/**
 * Posted on the app bus when the account's profile data was changed and saved.
 */
public class AccountChangedEvent {
}
