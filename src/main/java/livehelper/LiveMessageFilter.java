package livehelper;

import java.util.Collection;

/**
 * Tells whether a live room's message is already shown.
 */
public class LiveMessageFilter {
    public static boolean contains(Integer id, Collection<Integer> shownIds) {
        return shownIds != null && shownIds.contains(id);
    }
}
