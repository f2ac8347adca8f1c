package badgeutil;

import android.view.View;

import com.samluys.tablib.MsgView;

/**
 * Shows an unread count on a badge: hidden at 0 or less, "99+" above 99.
 */
public class BadgeUtils {

    public static void show(MsgView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
