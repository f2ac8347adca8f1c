package com.pelmevex.app164890.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * The pinned (top) modules of a forum plate, made for the shared delegate-adapter registry. Each
 * module that carries a title is shown as a title row.
 */
public class ForumPlateTopDelegateAdapter extends BaseQfDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
        if (title != null && !TextUtils.isEmpty(title.getTitle())) {
            adapters.add(new InfoFlowTitleAdapter(mContext, title));
        }
    }
}
