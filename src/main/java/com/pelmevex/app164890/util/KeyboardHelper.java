/*
 * Detects the soft keyboard by checking every global layout of the window's decor view: the
 * visible frame is compared with the root view's height, and only show/hide changes reach the
 * listener. attach registers the layout listener right away. setListener can be called later, and
 * until then changes are tracked but not reported.
 */
package com.pelmevex.app164890.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's content for the soft keyboard opening or closing (the visible height
 * shrinking by more than a quarter of the screen).
 */
public class KeyboardHelper {

    public interface Listener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View root;
    private Listener listener;
    private boolean shown;

    private KeyboardHelper(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                // Example: a root height of 2000 and a visible bottom of 1200 give 800 > 500, so
                // the keyboard counts as shown. A visible bottom of 1900 gives 100, so it counts
                // as hidden.
                boolean nowShown = height - visible.bottom > height / 4;
                // Only transitions are reported, so repeated layouts in the same state call
                // nothing.
                if (nowShown != shown) {
                    shown = nowShown;
                    if (listener != null) {
                        if (shown) {
                            listener.onKeyboardShow();
                        } else {
                            listener.onKeyboardHide();
                        }
                    }
                }
            }
        });
    }

    public static KeyboardHelper attach(Activity activity) {
        return new KeyboardHelper(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
