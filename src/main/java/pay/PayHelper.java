package pay;

/**
 * Paid actions started from a thread page (reward, paid content). Payments are not available in
 * this build, so the page holds no payment state.
 */
public class PayHelper {
}
