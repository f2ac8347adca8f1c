package event;

/**
 * Posted on the app bus to ask the screen to fetch a new image verification code.
 */
public class ImageVerifyRefreshEvent {
}
