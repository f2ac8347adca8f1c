/*
 * A full-width PopupWindow holding a scrollable five-column GridLayout, which show rebuilds on
 * every call with one cell per page. Its single listener hears three events: onShow right after
 * the popup opens, onPageSelected when a cell is tapped, and onDismiss from the popup's own
 * dismiss listener, however it closes. The two animation getters only build 200 ms alpha fades for
 * the caller's dim cover.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A drop-down grid of page numbers under the toolbar; the current page is highlighted and tapping
 * a page selects it. The listener is told when the grid opens and closes, so the page behind it
 * can be dimmed with {@link #getShowAnimation} / {@link #getDismissAnimation}.
 */
public class PageSelectDialog extends PopupWindow {

    public interface OnPageSelectListener {
        void onShow();

        void onDismiss();

        void onPageSelected(int page);
    }

    private static final int COLUMNS = 5;
    private static final long FADE_MS = 200;

    private final Context context;
    private final GridLayout grid;
    /**
     * May be null; every call into it is null-checked.
     */
    private OnPageSelectListener listener;

    public PageSelectDialog(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        ScrollView scrollView = new ScrollView(context);
        grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(Color.WHITE);
        scrollView.addView(grid);
        setContentView(scrollView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With a background drawable set, these flags let a tap outside or the back key close the
        // popup, which then reports onDismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        // Registered through super. A later setOnDismissListener call on this popup would replace
        // it, and onDismiss would then no longer reach the listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /** Shows pages 1..totalPages under the anchor, with currentPage highlighted. */
    public void show(int totalPages, int currentPage, View anchor) {
        // Clears the earlier cells so that reopening with a different total does not add a second
        // set.
        grid.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        // Cells split the screen width evenly: on a 1080 px screen each is 216 px wide, and each
        // is 44 dp high.
        int cellWidth = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        // Pages count from 1. A totalPages of 0 or less shows an empty grid, and a currentPage
        // outside the range highlights no cell.
        for (int page = 1; page <= totalPages; page++) {
            final int target = page;
            TextView cell = new TextView(context);
            cell.setText(String.valueOf(page));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setTextColor(page == currentPage ? Color.parseColor("#FF6B4A") : Color.parseColor("#333333"));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the popup closes first, the listener hears onDismiss before
                    // onPageSelected.
                    dismiss();
                    if (listener != null) {
                        listener.onPageSelected(target);
                    }
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            params.height = (int) (44 * density);
            grid.addView(cell, params);
        }
        // onShow comes after showAsDropDown, so the listener is told only once the popup is up.
        showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    /** Fade-in for the dim cover shown while the grid is open. */
    public Animation getShowAnimation(Context context) {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(FADE_MS);
        return animation;
    }

    /** Fade-out for the dim cover when the grid closes. */
    public Animation getDismissAnimation(Context context) {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(FADE_MS);
        return animation;
    }
}
