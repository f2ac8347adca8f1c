/*
 * Hosts an ad view that is built elsewhere in a single FrameLayout row. The entity's view group
 * can be set after the adapter exists. Each bind empties the container and attaches the current
 * view group, so the row shows whatever the entity holds at bind time.
 */
package com.qianfan.module.adapter.a_501;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/**
 * Info-flow row (module type 501) that shows an ad view: the ad SDK fills the entity's view
 * group, and this row hosts it. Without a view group the row stays empty.
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<InfoFlowGdtAdapter.AdEntity, RecyclerView.ViewHolder> {

    /**
     * Holds the ad's rendered view group.
     */
    public static class AdEntity {
        /**
         * Whoever renders the ad sets this field. While it is null, the row binds as an empty
         * container.
         */
        private ViewGroup viewGroup;

        public ViewGroup getViewGroup() {
            return viewGroup;
        }

        public void setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
        }
    }

    private final AdEntity entity;

    public InfoFlowGdtAdapter(AdEntity entity) {
        this.entity = entity;
    }

    @Override
    public AdEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The container is built in code with full width and wrap-content height, so the row's
        // height follows the ad view.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        // Clearing first stops a recycled container from showing an earlier ad next to the current
        // one.
        container.removeAllViews();
        ViewGroup ad = entity.getViewGroup();
        if (ad != null) {
            // A view can have only one parent, and addView throws IllegalStateException if the ad
            // is still attached elsewhere, for example to a previously bound container. The ad is
            // detached first for that reason.
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            container.addView(ad);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when no ad view is set.
        return 1;
    }
}
