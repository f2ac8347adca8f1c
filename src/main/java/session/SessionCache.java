package session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept for the logged-in session only; they are dropped when the account leaves.
 */
public final class SessionCache {

    private static final SessionCache INSTANCE = new SessionCache();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        values.clear();
    }
}
