package taskprogress;

/**
 * Posted on the app bus to make open thread pages bind their reading-task badge again.
 */
public class TaskProgressRefreshEvent {
}
