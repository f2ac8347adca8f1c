package listener;

/**
 * Told when a view (a tab bar or a toolbar) was double-tapped; the method keeps the short name
 * its callers implement.
 */
public interface DoubleClickListener {
    void a();
}
