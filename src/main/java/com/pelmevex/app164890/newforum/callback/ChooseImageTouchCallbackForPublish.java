/*
 * Drives long-press drag reordering for the publish screen's image list through ItemTouchHelper,
 * with the last item always pinned. getMovementFlags decides which held items can move. onMove
 * filters each crossing and forwards accepted ones to the ItemTouchAdapter that owns the data.
 * Swipe is disabled, and swipe-state drawing is suppressed.
 */
package com.pelmevex.app164890.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 最后一项不允许拖动
        if (viewHolder.getAdapterPosition() == (recyclerView.getAdapter().getItemCount() - 1)) {
            // Here the last position is locked at any size: with three items position 2 never
            // moves, and with a single item nothing is draggable.
            return makeMovementFlags(0, 0);
        } else {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                // Non-grid layouts move only left and right, which suits a horizontal list; grids
                // get all four directions.
                return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
        }
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move from or onto the last position is refused, so the pinned item stays at the end
        // while the others reorder.
        int fromPosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        if (fromPosition == (recyclerView.getAdapter().getItemCount() - 1)) {
            return false;
        }
        if (targetPosition == (recyclerView.getAdapter().getItemCount() - 1)) {
            return false;
        }
        // Returning true after forwarding means ItemTouchHelper treats the swap as done, so the
        // adapter must move its data and notify the RecyclerView.
        itemTouchAdapter.onMove(fromPosition, targetPosition, source);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int fromPosition = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(fromPosition);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    // 拖动手指已经松开的时候还原原来的样式
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drawing for the swipe state is left out; drag offsets are still drawn by the default
        // implementation.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public interface ItemTouchAdapter {

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int fromPosition);

        void onStartDrag(int posFrom, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int posFrom, RecyclerView.ViewHolder viewHolder);
    }

    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
