/*
 * Link-aware movement method for TextViews that hands unhandled taps to the parent layout, so a
 * tap on non-link text still triggers the parent's click. getInstance lazily creates one shared
 * instance.
 */
package com.pelmevex.app164890.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

//将事件传递到父view
public class LinkClickMovementMethod extends LinkMovementMethod {

    public static LinkClickMovementMethod instance;

    public static LinkClickMovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // LinkMovementMethod returns true when the touch hit a clickable span. Only a false result
        // on ACTION_UP is forwarded, so link taps stay with the span. If the parent is not a
        // ViewGroup, the original result is returned.
        boolean result = super.onTouchEvent(widget, buffer, event);
        // 如果加上下面这段判断,否则MotionEvent.ACTION_MOVE和MotionEvent.ACTION_DOWN也会传递到父view
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            // 如果父view不为空,将事件传递到父View
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                return viewGroup.performClick();
            }
        }
        return result;
    }
}
