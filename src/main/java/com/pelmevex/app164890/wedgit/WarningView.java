package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A line of red warning text under a form, hidden until a warning is shown.
 */
public class WarningView extends AppCompatTextView {

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#FF4A4A"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setVisibility(View.INVISIBLE);
    }

    public void showWarning(String warning) {
        setText(warning);
        setVisibility(View.VISIBLE);
    }
}
