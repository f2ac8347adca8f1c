/*
 * Drives long-press drag reordering of an image grid or list through ItemTouchHelper, and keeps
 * the trailing add button in place while there are fewer than nine items. ItemTouchHelper asks
 * getMovementFlags which directions a held item may move. It calls onMove each time that item
 * passes over another, and accepted moves go to the ItemTouchAdapter, which owns the data. Swiping
 * is turned off, and swipe-state drawing is suppressed.
 */
package com.pelmevex.app164890.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    /**
     * The adapter is held for the callback's lifetime and receives every accepted move; a null
     * adapter makes the first accepted move throw.
     */
    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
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
        // 最后一项为添加按钮（未满9项时），不允许拖动
        if (viewHolder.getAdapterPosition() == (recyclerView.getAdapter().getItemCount() - 1) && recyclerView.getAdapter().getItemCount() < 9) {
            // Zero flags lock the held item. With four images plus the add button the count is 5,
            // so position 4 is locked. At nine items the lock no longer applies and every position
            // can be dragged. The recycler must have an adapter attached, or the count lookup
            // throws.
            return makeMovementFlags(0, 0);
        } else {
            // A grid allows all four directions so items can cross columns and rows; any other
            // layout manager moves items only up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both ends are checked, so a move from or onto the trailing add button is refused and
        // images can never be reordered past it.
        int fromPosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        if (fromPosition == (recyclerView.getAdapter().getItemCount() - 1) && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        if (targetPosition == (recyclerView.getAdapter().getItemCount() - 1) && recyclerView.getAdapter().getItemCount() < 9) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move happened, so the adapter's onMove must
        // move its data and notify the RecyclerView at these positions.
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
        // Swipe-state drawing is skipped, so a swiped view is not translated; drags still get the
        // default offset drawing.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Receives the positions of accepted drag moves and swipes from the callback.
     */
    public interface ItemTouchAdapter {

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int fromPosition);

        void onStartDrag(int posFrom, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int posFrom, RecyclerView.ViewHolder viewHolder);
    }

    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
