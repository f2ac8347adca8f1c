package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A dimming mask laid over the page while a popup is open. The short method names are the ones
 * its callers use: {@link #i()} shows the mask, {@link #h()} hides it.
 */
public class AlphaMaskLayout extends FrameLayout {

    private static final long FADE_MS = 200;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#66000000"));
    }

    /** Fades the mask in. */
    public void i() {
        setAlpha(0f);
        setVisibility(View.VISIBLE);
        animate().alpha(1f).setDuration(FADE_MS).start();
    }

    /** Hides the mask. */
    public void h() {
        animate().cancel();
        setVisibility(View.GONE);
    }
}
