/*
 * onLayoutChildren places every item on each pass and records totalHeight. scrollVerticallyBy
 * moves the children and keeps verticalOffset between 0 and totalHeight minus the view height, and
 * the next layout pass applies that offset again.
 */
package com.pelmevex.app164890.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next item does not fit (a flow
 * layout for tags). The list scrolls vertically when the lines are taller than the view.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels the content is scrolled up by; it stays within 0..maxOffset.
     */
    private int verticalOffset;
    /**
     * Height of all lines plus top and bottom padding, as measured in the last layout pass.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out again on each pass and none is recycled off screen, so the cost
        // grows with the item count.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int right = getWidth() - getPaddingRight();
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // With right at 300, an item of width 80 at left 250 moves to a new line. The first
            // item of a line never wraps, so an item wider than the view gets a line to itself
            // rather than leaving an empty line before it.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Positions are shifted up by the current scroll so a relayout keeps the scroll
            // position.
            layoutDecoratedWithMargins(child, left, top - verticalOffset, left + width, top + height - verticalOffset);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // When content shrinks, the offset is clamped. With totalHeight 800 and height 500,
        // maxOffset is 300, so an offset of 450 drops to 300 and the children move down by 150.
        if (verticalOffset > maxOffset) {
            int shift = verticalOffset - maxOffset;
            verticalOffset = maxOffset;
            offsetChildrenVertical(shift);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int consumed = dy;
        // Clamps the scroll at both ends: at offset 40, dy -100 consumes only -40. Returning less
        // than dy tells RecyclerView an edge was reached.
        if (verticalOffset + dy < 0) {
            consumed = -verticalOffset;
        } else if (verticalOffset + dy > maxOffset) {
            consumed = maxOffset - verticalOffset;
        }
        verticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
