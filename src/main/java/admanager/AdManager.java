package admanager;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Loads native ads into feed slots, one at a time.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();
    private ViewGroup container;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** No ad network is reachable from this build (see the GDT stand-in), so every load fails. */
    public void loadAd(Context context, String adId, ViewGroup container, AdListener listener) {
        this.container = container;
        listener.loadFail();
    }

    /** Lets the slot of the last load go. */
    public void release() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
