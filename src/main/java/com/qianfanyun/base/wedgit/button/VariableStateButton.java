package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A rounded, filled text button that looks disabled (half transparent) while it is disabled or
 * not clickable.
 */
public class VariableStateButton extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The fill color of the button.
     */
    public void setBgColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateState();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        updateState();
    }

    private void updateState() {
        setAlpha(isEnabled() && isClickable() ? 1f : 0.5f);
    }
}
