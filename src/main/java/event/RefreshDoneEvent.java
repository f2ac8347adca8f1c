package event;

/**
 * Posted on the app bus when a page finished refreshing, so the pull-to-refresh indicator stops.
 */
public class RefreshDoneEvent {
}
