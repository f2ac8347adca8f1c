/*
 * Renders a recommended-video module as one block in a module list. The block is a single row
 * placed by a linear layout helper, and inside it a nested two-column grid lists the entity's
 * videos. The entity is held for the adapter's lifetime and read on every bind. VideoListAdapter
 * also reads it back through getAdapterEntity to decide each tile's margins.
 */
package com.pelmevex.app164890.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

/**
 * 推荐视频模块
 */
public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> {

    /**
     * Read on each bind for the grid's items, and by each VideoListAdapter through
     * getAdapterEntity to find an item's column.
     */
    public InfoFlowRecomendVideoEntity videoEntity;
    public Context context;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public int position;

    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity videoEntity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.videoEntity = videoEntity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static accessor for VideoListAdapter; it returns the same entity as getEntity.
     */
    public static InfoFlowRecomendVideoEntity getAdapterEntity(InfoFlowRecommendVideoAdapter mAdapter) {
        return mAdapter.videoEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The same LinearLayoutHelper instance, created once in the constructor, is returned each
        // time.
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getEntity() {
        return videoEntity;
    }

    public void bindEntity(InfoFlowVideoEntity recomendRedPacketEntity) {

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView attaches the row itself, and parent is passed
        // so the XML layout params are kept.
        View view = inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false);
        return new VideoViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, int type) {
        // A new GridLayoutManager and a new VideoListAdapter are built on every bind, so a rebind
        // always shows the current videoEntity.getItems().
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The grid adapter gets this module adapter as its parent so its tiles can look up their
        // index in videoEntity's list.
        BaseQuickAdapter adapter = new VideoListAdapter(this, R.layout.infoflow_video_list_item_small, videoEntity.getItems());
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 220 is the only view type this adapter reports, whatever the position.
        return 220;
    }

    @Override
    public int getItemCount() {
        // Exactly one row: the whole video grid lives inside it, however many items the entity
        // holds, including none.
        return 1;
    }

    /**
     * Finds the nested grid RecyclerView and the title view once per inflated row.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public VideoViewHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_video_list);
            titleView  = itemView.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }
}
