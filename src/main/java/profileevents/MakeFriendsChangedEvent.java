package profileevents;

/**
 * Posted on the app bus when the dating (make friends) profile was changed and saved.
 */
public class MakeFriendsChangedEvent {
}
