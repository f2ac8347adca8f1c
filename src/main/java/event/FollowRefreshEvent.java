package event;

/** Follow state changed somewhere: follow lists reload. */
public class FollowRefreshEvent {
}
