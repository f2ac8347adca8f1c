/*
 * An AppCompatEditText whose constructors each call initWatcher, which attaches a new
 * SpanTextWatcher. The watcher therefore sees every text change, whichever constructor inflation
 * or code uses.
 */
package com.pelmevex.app164890.wedgit.EditText;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import watcher.SpanTextWatcher;

public class SpanEditText extends AppCompatEditText {
    public SpanEditText(Context context) {
        super(context);
        initWatcher();
    }
    private void initWatcher() {
        this.addTextChangedListener(new SpanTextWatcher());
    }
    public SpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatcher();
    }
    public SpanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatcher();
    }
}
