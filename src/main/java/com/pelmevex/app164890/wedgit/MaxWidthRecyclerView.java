/*
 * Caps the width offered to the list during measuring.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list no wider than 250dp, as a chat bubble. */
public class MaxWidthRecyclerView extends RecyclerView {
    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 250dp in pixels, for example 750px at density 3. A smaller offered width passes
        // unchanged, and the spec's mode is kept.
        int max = (int) (250 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getSize(widthSpec) > max) {
            widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
