package event;

/**
 * Posted on the app bus when a publish task was added, cancelled or removed.
 */
public class UploadTaskChangedEvent {
}
