/*
 * A rounded red label with centred white 12sp text that sets its whole look in code, so layouts
 * need only give it text.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small rounded tip over a thread page's bottom bar ("分享领红包", "点赞有礼").
 */
public class PostAwardTip extends AppCompatTextView {

    public PostAwardTip(Context context) {
        this(context, null);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF4A4A"));
        // Sizes are in dp times density: at density 2 the corner radius is 24 px.
        background.setCornerRadius(12 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // h is horizontal and v vertical padding, 10 dp and 4 dp, truncated to whole pixels.
        int h = (int) (10 * density);
        int v = (int) (4 * density);
        setPadding(h, v, h, v);
    }
}
