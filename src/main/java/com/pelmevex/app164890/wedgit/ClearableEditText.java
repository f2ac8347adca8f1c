/*
 * updateClearMark sets clearDrawable into the right compound slot or removes it; it runs on every
 * focus change and after every edit. onTouchEvent then treats an ACTION_UP over that slot as a tap
 * on the mark.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText that shows a clear mark at its end while it has focus and text; tapping the mark
 * calls the OnClickClearListener, or clears the text when none is set.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClickClearListener {
        void onClick();
    }

    private OnClickClearListener onClickClearListener;
    private final Drawable clearDrawable;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sized to the text height so the mark matches one line of text. setBounds is needed
        // because setCompoundDrawables uses the drawable's own bounds.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        clearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        // A focus listener set later by a caller replaces this one, and the mark then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearMark());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        onClickClearListener = listener;
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the left, top and bottom drawables; only slot 2, the right one, changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the mark's left edge to the view's edge, padding included. With
        // width 600, right padding 20 and a 40px mark, taps at x of 540 or more count.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            } else {
                setText("");
            }
            // Consuming the event keeps the tap from also moving the cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
