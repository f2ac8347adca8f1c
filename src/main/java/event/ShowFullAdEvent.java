package event;

/**
 * Posted on the app bus when the full-screen ad should be shown.
 */
public class ShowFullAdEvent {
}
