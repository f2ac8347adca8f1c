/*
 * Pads every grid cell equally on all four sides, with the dp value turned into pixels once, in
 * the constructor.
 */
package com.pelmevex.app164890.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (in dp) around each cell of the image grid.
 */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        // Each cell gets half the gap on each side, so two neighbours together show the full gap;
        // for example, 10 dp at density 3 gives 15 px per side and 30 px between cells.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
