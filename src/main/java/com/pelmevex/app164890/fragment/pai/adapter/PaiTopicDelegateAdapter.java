/*
 * Builds the topic feed's sub-adapters from module items. For each item the base class passes to
 * addExtraSingleData, the module type picks a rank adapter, a new-or-search topic adapter or a
 * header adapter. AppConfig.topicStyle decides whether the item's line setting is applied. The
 * style given at construction is passed only to the new-or-search topic adapter.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_117.InfoFlowTopicRankAdapter;
import com.qianfan.module.adapter.a_1170.InfoFlowTopicHeardAdapter;
import com.qianfan.module.adapter.a_118.InfoFlowNewOrSearchTopicAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import config.AppConfig;

import java.util.List;

public class PaiTopicDelegateAdapter extends BaseQfDelegateAdapter {
    public static final int STYLE_FIRST = 0;
    public static final int STYLE_SECOND = 1;
    public static final int STYLE_THIRD = 2;
    /**
     * Holds one of the STYLE constants; the constructor that takes no style sets STYLE_FIRST.
     */
    public int style;

    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, com.alibaba.android.vlayout.VirtualLayoutManager layoutManager, int style) {
        super(context, pool, layoutManager);
        this.style=style;
    }
    public PaiTopicDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, com.alibaba.android.vlayout.VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
        this.style=STYLE_FIRST;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {
        // Types other than 117, 118 and 1170 add nothing. Types 117 and 118 also add nothing when
        // the data can't be turned into an entity.
        switch (itemEntity.getType()) {
            case 117://排行
                InfoFlowTopicEntity entity117 = (InfoFlowTopicEntity)getInfoFlowEntity(itemEntity.getData(), InfoFlowTopicEntity.class);
                if (entity117 != null) {
                    // Only topic style 1 applies the line setting to the rank adapter, whereas for
                    // type 118 every style except 3 applies it.
                    if (AppConfig.topicStyle == 1) {
                        adapterList.add(new InfoFlowTopicRankAdapter(mContext, entity117).withLine(itemEntity.getLine()));

                    } else {
                        adapterList.add(new InfoFlowTopicRankAdapter(mContext, entity117));
                    }
                }
                break;
            case 118://最新或搜索的话题
                InfoFlowTopicEntity entity = (InfoFlowTopicEntity)getInfoFlowEntity(itemEntity.getData(), InfoFlowTopicEntity.class);
                if (entity != null) {
                    if (AppConfig.topicStyle==3){
                        adapterList.add(new InfoFlowNewOrSearchTopicAdapter(mContext, entity,style));
                    }else {
                        adapterList.add(new InfoFlowNewOrSearchTopicAdapter(mContext, entity,style).withLine(itemEntity.getLine()));
                    }
                }
                break;
            case 1170://topic heard
                adapterList.add(new InfoFlowTopicHeardAdapter(mContext).withLine(itemEntity.getLine()));
                break;
        }
    }
    /**
     * The index must point at a new-or-search topic adapter, because the cast fails for any other
     * kind. The entity's follow flag changes in place and only that adapter redraws.
     */
    public void setFollowState(int index,int follow){
        InfoFlowNewOrSearchTopicAdapter adapter = (InfoFlowNewOrSearchTopicAdapter) getAdapters().get(index);
        InfoFlowTopicEntity entity = adapter.getEntity();
        entity.setIs_follow(follow);
        adapter.notifyDataSetChanged();
    }
    public void removeAdapterAt(int index) {
        removeQfAdapter(index);
    }
}
