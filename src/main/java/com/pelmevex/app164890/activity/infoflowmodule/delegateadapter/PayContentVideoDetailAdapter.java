package com.pelmevex.app164890.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app164890.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The list under a paid video: the page's head modules, then the comment sections. A section
 * starts with a title item (type 999999, "热门评论" or "全部评论"); every item after the first title
 * is a comment and gets a VideoCommentAdapter.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    public final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, pool, layoutManager);
        this.videoId = videoId;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        if (item.getType() == InfoFlowTitleAdapter.VIEW_TYPE) {
            InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
            if (title != null) {
                adapters.add(new InfoFlowTitleAdapter(mContext, title));
            }
            return;
        }
        if (firstTitleIndex(adapters) >= 0) {
            PaiReplyEntity reply = getInfoFlowEntity(item.getData(), PaiReplyEntity.class);
            if (reply != null) {
                adapters.add(new VideoCommentAdapter(mContext, reply));
            }
        }
    }

    private static int firstTitleIndex(List<QfModuleAdapter> adapters) {
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof InfoFlowTitleAdapter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts a new direct comment at the top of the "全部评论" section; the section is created when
     * the video had no comments yet.
     */
    public void addReply(ModuleItemEntity<PaiReplyEntity> reply) {
        PaiReplyEntity entity = getInfoFlowEntity(reply.getData(), PaiReplyEntity.class);
        if (entity == null) {
            return;
        }
        List<QfModuleAdapter> adapters = getAdapters();
        int allTitle = -1;
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof InfoFlowTitleAdapter
                    && "全部评论".equals(((InfoFlowTitleAdapter) adapters.get(i)).getEntity().getTitle())) {
                allTitle = i;
            }
        }
        if (allTitle == -1) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.setTitle("全部评论");
            adapters.add(new InfoFlowTitleAdapter(mContext, title));
            allTitle = adapters.size() - 1;
        }
        adapters.add(allTitle + 1, new VideoCommentAdapter(mContext, entity));
        // Adding no items rebuilds the list from the module adapters and redraws it.
        addData(Collections.<ModuleItemEntity>emptyList());
    }

    /**
     * Scrolls so the first comment section title is at the top; does nothing without comments.
     */
    public void scrollToComment() {
        List<QfModuleAdapter> adapters = getAdapters();
        int title = firstTitleIndex(adapters);
        if (title < 0) {
            return;
        }
        int position = 0;
        for (int i = 0; i < title; i++) {
            position += adapters.get(i).getItemCount();
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
