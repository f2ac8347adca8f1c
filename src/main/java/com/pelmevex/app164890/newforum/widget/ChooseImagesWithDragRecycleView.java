/*
 * A four-column grid of one post item's attachments that can be reordered by dragging, through an
 * ItemTouchHelper wired to the adapter. The first dealWithData call builds the adapter, the
 * spacing decoration and the drag helper. Later calls only pass the new attachment list to the
 * adapter. Each call then scrolls to the last grid cell when there are at least two cells.
 */
package com.pelmevex.app164890.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.adapter.AddImageAdapter;
import com.pelmevex.app164890.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app164890.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_choose_drag_image, this);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void dealWithData(ForumItemEntity forumItemEntity, int space) {
        // The adapter, decoration and touch helper are set up only once, since adding the
        // decoration again on later calls would stack extra spacing.
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches,forumItemEntity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space));
            recyclerView.setLayoutManager(gridLayoutManager);
            ChooseImageTouchCallback chooseImageTouchCallback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(chooseImageTouchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            // Only attaches is passed on later calls. The entity given on the first call stays
            // with the adapter, and a different space value has no effect.
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        // Scrolls only when the adapter has at least two cells. For example, five cells scroll to
        // position 4, while a single cell causes no scroll.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }
}
