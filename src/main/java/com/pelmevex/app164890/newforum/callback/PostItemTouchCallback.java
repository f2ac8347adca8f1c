/*
 * Drives long-press drag reordering of post items through ItemTouchHelper while keeping the first
 * item fixed at the top. getMovementFlags locks position 0, and onMove refuses any move from or
 * onto it. All other moves go to the ItemTouchAdapter, which owns the data. Swiping is disabled,
 * and unlike the image callbacks, every action state here uses the default drawing.
 */
package com.pelmevex.app164890.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private List<ForumItemEntity> list;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;

    /**
     * The list reference is stored as given, so it is the same list object the caller holds.
     */
    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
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
        // 第一项固定，不允许拖动
        if (viewHolder.getAdapterPosition() == 0) {
            // Zero flags mean ItemTouchHelper never picks up the item at position 0; the recycler
            // needs an adapter and layout manager for these checks.
            return makeMovementFlags(0, 0);
        } else {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // Checking the target as well stops another item from being dropped into slot 0: dragging
        // position 2 over position 0 returns false, and nothing moves.
        if (fromPosition == 0 || targetPosition == 0) {
            return false;
        }
        // A true result means ItemTouchHelper considers the swap done, so the adapter's onMove has
        // to move the data and notify the RecyclerView.
        itemTouchAdapter.onMove(fromPosition, targetPosition, source);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        int fromPosition = viewHolder.getAdapterPosition();
        // The reported index is shifted down by one, so adapter position 3 arrives as 2.
        itemTouchAdapter.onSwiped(fromPosition - 1);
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
        // Every action state, swipe included, uses the default drawing, which offsets the view by
        // dX and dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public interface ItemTouchAdapter {

        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder source);

        void onSwiped(int fromPosition);

        void onStartDrag(int posFrom, RecyclerView.ViewHolder viewHolder);

        void onFinishDrag(int posFrom, RecyclerView.ViewHolder viewHolder);
    }

    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder);

        public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder);
    }
}
