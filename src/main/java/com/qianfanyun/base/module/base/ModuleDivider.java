package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * The gap between the modules of an info-flow page: a light grey band, 10dp high, under the last
 * row of every module that has rows, except the last such module. The modules are the
 * sub-adapters of the page's delegate adapter, in order; the list is read at each layout, so
 * modules added later are included.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_DP = 10;

    private final List<? extends DelegateAdapter.Adapter> adapters;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<? extends DelegateAdapter.Adapter> adapters) {
        this.adapters = adapters;
        this.height = Math.round(DIVIDER_DP * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#F5F5F5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isModuleEnd(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isModuleEnd(parent.getChildAdapterPosition(child))) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }

    /**
     * True when the row at position is the last row of a module and a module with rows follows.
     */
    private boolean isModuleEnd(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            int end = start + count - 1;
            if (count > 0 && position == end) {
                for (int j = i + 1; j < adapters.size(); j++) {
                    if (adapters.get(j).getItemCount() > 0) {
                        return true;
                    }
                }
                return false;
            }
            start += count;
        }
        return false;
    }
}
