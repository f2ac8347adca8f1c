package report;

/**
 * Reports a thread page's reading task to the server. The page keeps one; reading progress
 * itself is timed by taskprogress.TaskProgressManager.
 */
public class TaskReporter {
}
