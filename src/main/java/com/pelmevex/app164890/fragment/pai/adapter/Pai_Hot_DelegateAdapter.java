/*
 * Shows the hot feed as one sub-adapter over a list of feed entities that this class keeps.
 * refreshData converts module items into entities, either appending them or starting over on page
 * 1, and rebuilds the single adapter. The like methods edit entries in that list and redraw
 * everything.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.R;
import com.qianfan.module.adapter.a_213.InfoFlowPaiHotAdapter3;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pai_Hot_DelegateAdapter extends BaseQfDelegateAdapter {
    public List<InfoFlowPaiEntity> hotEntities = new ArrayList<>();


    public Pai_Hot_DelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, com.alibaba.android.vlayout.VirtualLayoutManager adapterList) {
        super(context, recycledViewPool, adapterList);

    }
    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapterList, ModuleItemEntity itemEntity) {

    }

    @Override
    public boolean needCommonAdapter() {
        return false;
    }
    /**
     * Scans the list in order and returns the index of the first id that matches, or -1 when none
     * does.
     */
    private int indexOfId(int id) {
        int index = -1;
        for (int i = 0; i < hotEntities.size(); i++) {
            if (id == hotEntities.get(i).getId()) {
                index = i;
                break;
            }
        }
        return index;
    }


    public void updateLikeById(int id, boolean like) {
        int index = indexOfId(id);
        // An unknown id changes nothing. Otherwise the count is read through its string form and
        // moved by one: a like_num of 5 with like true becomes 6 with is_like 1, and with like
        // false becomes 4 with is_like 0.
        if (index >= 0) {
            int num = Integer.parseInt(hotEntities.get(index).getLike_num()+"");
            if (like) {
                hotEntities.get(index).is_like = 1;
                num++;
            } else {
                hotEntities.get(index).is_like = 0;
                num--;
            }
            hotEntities.get(index).setLike_num(num);
            notifyDataSetChanged();
        }
    }
    /**
     * The position indexes hotEntities directly, so it must lie within that list.
     */
    public void setIsLikedAt(int position, int is_liked) {
        hotEntities.get(position).is_like = is_liked;
        notifyDataSetChanged();
    }
    /**
     * 刷新数据
     *
     * @param page
     */
    public void refreshData(List<ModuleItemEntity> list, int page) {
        // Page 1 drops earlier entities; later pages keep them and append the new ones.
        if (page == 1) {
            getAdapters().clear();
            hotEntities.clear();
        }
        // A null list leaves the footer state unchanged; a non-empty page sets 1104 and an empty
        // page sets 1105.
        if (list != null) {
            //判断是否还有更多数据，如果有添加正在加载footer，如果无添加加载无更多数据footer
            if (list.size() > 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
            for (ModuleItemEntity entity : list) {
                InfoFlowPaiEntity hotEntity = (InfoFlowPaiEntity)getInfoFlowEntity(entity.getData(), InfoFlowPaiEntity.class);
                hotEntities.add(hotEntity);
            }
        }
        // The adapters are rebuilt every time as a single InfoFlowPaiHotAdapter3 that shares
        // hotEntities, so later edits to that list show after a redraw.
        getAdapters().clear();
        getAdapters().add(new InfoFlowPaiHotAdapter3(mContext, hotEntities));
        setFootViewBackGround(R.color.color_f2f2f2);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }



}
