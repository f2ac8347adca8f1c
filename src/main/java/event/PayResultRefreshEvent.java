package event;

/**
 * Posted on the app bus after a payment finished, so wallet screens reload.
 */
public class PayResultRefreshEvent {
}
