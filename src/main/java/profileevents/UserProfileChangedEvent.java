package profileevents;

/**
 * Posted on the app bus when the user profile was changed, so profile screens reload it.
 */
public class UserProfileChangedEvent {
}
