/*
 * Builds a horizontal row of round color swatches as radio buttons, reports the checked swatch's
 * color, and stores each swatch's color as an Integer tag. Built in code, it fills itself at once.
 * Inflated from a layout, it waits until its children are known and fills itself only if the
 * layout gave none, so buttons declared in the layout are kept. The first swatch added starts
 * checked.
 */
package com.pelmevex.app164890.activity.photo.editpic.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Row of pen colors for the image editor. When the layout gives it no buttons it fills itself
 * with a fixed palette; each button keeps its color as its tag.
 */
public class IMGColorGroup extends RadioGroup {

    /**
     * Seven colors in display order. The first, white, is checked at start and is also the
     * fallback of getCheckColor.
     */
    private static final int[] PALETTE = {
            Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFFCC00, 0xFF4CD964, 0xFF007AFF, 0xFFAF52DE
    };

    public IMGColorGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        addPalette();
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        // No palette is added here because the children declared in the layout are not attached
        // yet, so the decision waits for onFinishInflate.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            addPalette();
        }
    }

    private void addPalette() {
        // Sizes are in dp. With density 2.0 each dot is 56 px wide with 16 px margins on both
        // sides, and the ring below is margin / 4 = 4 px.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PALETTE.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(PALETTE[i]);
            // Removes the radio circle so only the colored background shows.
            button.setButtonDrawable(null);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(PALETTE[i]);
            dot.setStroke(margin / 4, ColorStateList.valueOf(Color.LTGRAY));
            button.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(button, params);
            if (i == 0) {
                check(button.getId());
            }
        }
    }

    /**
     * The color of the checked button; white when none is checked.
     */
    public int getCheckColor() {
        // With nothing checked the id is -1 and no view is found. A checked button without an
        // Integer tag also falls back to white.
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked != null && checked.getTag() instanceof Integer) {
            return (Integer) checked.getTag();
        }
        return Color.WHITE;
    }
}
