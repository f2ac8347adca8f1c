package chat;

import android.os.SystemClock;

import com.qianfan.qfim.core.ImAccountVerifier;

import account.UserManager;

/**
 * Keeps the signed-in user's chat login checked. A check re-verifies the IM account; it asks for
 * a new check once CHECK_INTERVAL has passed since the last one, and checks closer together than
 * MIN_GAP (for example the verify-then-check sequence after a status request) run only once.
 */
public final class LoginGuard {

    public static final LoginGuard INSTANCE = new LoginGuard();

    private static final long CHECK_INTERVAL = 5 * 60 * 1000L;
    private static final long MIN_GAP = 10 * 1000L;

    /** elapsedRealtime of the last check; 0 means none yet, so the first start asks for one. */
    private long lastCheckTime;

    private LoginGuard() {
    }

    public synchronized boolean needsCheck() {
        return lastCheckTime == 0 || SystemClock.elapsedRealtime() - lastCheckTime > CHECK_INTERVAL;
    }

    public synchronized void check() {
        long now = SystemClock.elapsedRealtime();
        if (lastCheckTime != 0 && now - lastCheckTime < MIN_GAP) {
            return;
        }
        lastCheckTime = now;
        if (UserManager.getInstance().isLoggedIn()) {
            ImAccountVerifier.INSTANCE.verify();
        }
    }
}
