package event;

/**
 * Posted on the app bus when the image verification code has expired and must be fetched again.
 */
public class ImageVerifyExpiredEvent {
}
