package scroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells whoever is interested (floating buttons, tips) that the page the user is reading scrolled.
 */
public class ScrollObserver {
    private static final ScrollObserver INSTANCE = new ScrollObserver();

    private final List<Runnable> listeners = new ArrayList<>();

    public static ScrollObserver getInstance() {
        return INSTANCE;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void onScrolled() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
