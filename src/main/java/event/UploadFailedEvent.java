package event;

/**
 * Posted on the app bus when a publish task failed.
 */
public class UploadFailedEvent {
}
