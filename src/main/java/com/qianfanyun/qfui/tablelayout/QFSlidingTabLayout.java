/*
 * Turns a ViewPager's page titles into tabs. Whenever a tab is selected or unselected, it replaces
 * every tab's view with a fresh TextView in the chosen weight and size.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A tab strip whose tabs are a ViewPager's page titles, in its own text size and weight. */
public class QFSlidingTabLayout extends TabLayout {

    private boolean bold;
    private float selectedSize;
    private float unselectedSize;

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener((OnTabSelectedListener) new OnTabSelectedListener() {
            public void onTabSelected(Tab tab) { style(); }
            public void onTabUnselected(Tab tab) { style(); }
            public void onTabReselected(Tab tab) { }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
        style();
    }

    /**
     * Only 1 means bold. None of these setters restyles anything, so they take effect at the next
     * setViewPager or tab change.
     */
    public void setTextBold(int bold) {
        this.bold = bold == 1;
    }

    public void setTextsize(float size) {
        selectedSize = size;
    }

    public void setTextUnselectSize(int size) {
        unselectedSize = size;
    }

    private void style() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView text = new TextView(getContext());
            text.setText(getTabAt(i).getText());
            text.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The selected tab takes setTextsize and the others take setTextUnselectSize. A size
            // still at 0 keeps the TextView's default, and a set size is taken in sp, so 16 gives
            // 16sp.
            float size = getTabAt(i).isSelected() ? selectedSize : unselectedSize;
            if (size > 0) {
                text.setTextSize(size);
            }
            getTabAt(i).setCustomView(null).setCustomView(text);
        }
    }
}
