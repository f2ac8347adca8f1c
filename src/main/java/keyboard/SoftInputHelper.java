/*
 * Keeps at most one global-layout listener per activity in a shared weak map, so registering again
 * replaces the earlier listener and unregistering detaches it from the decor view's tree observer.
 * On each layout pass the listener measures the window's visible frame and reports the gap below
 * it as the keyboard height.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

/**
 * Reports the soft keyboard's height (0 when hidden) as an activity's visible frame changes.
 */
public class SoftInputHelper {

    public interface SoftInputChangeListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Weak keys let a finished activity be collected even if it was never unregistered; the stored
     * listeners are kept only so they can be removed later.
     */
    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void registerSoftInputChangedListener(Activity activity, SoftInputChangeListener listener) {
        View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layout = () -> {
            Rect frame = new Rect();
            decor.getWindowVisibleDisplayFrame(frame);
            // Example: root height 2340 and visible frame bottom 1500 give 840; when nothing
            // covers the window the gap is 0, and a negative gap is also reported as 0.
            listener.onSoftInputChanged(Math.max(0, decor.getRootView().getHeight() - frame.bottom));
        };
        // Removing the earlier listener first keeps one per activity; without it the old listener
        // would stay attached and keep calling its own callback.
        unregisterSoftInputChangedListener(activity);
        LISTENERS.put(activity, layout);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layout);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layout = LISTENERS.remove(activity);
        if (layout != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layout);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Hiding needs some window token of this activity, so the decor view stands in when no
        // view has focus.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
