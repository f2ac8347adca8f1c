/*
 * Builds the top section of the dating home from feed modules and adds an announcement module for
 * feed items of type 2108. The module is added only while the "show_meet_notice" preference is
 * true, which is the default. removeNoticeAdapter takes that announcement module away again.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import prefs.PrefsStore;

import java.util.List;

/**
 * @Description: 交友首页
 */
public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(
            Context context,
            RecyclerView.RecycledViewPool pool,
            VirtualLayoutManager virtualLayoutManager) {
        super(context, pool, virtualLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // The preference defaults to true, so the notice is added unless the stored value is
        // false.
        if (PrefsStore.getInstance().getBoolean("show_meet_notice", true)) {
            if (item.getType() == 2108) {
                DatingAnnouncementEntity entity = (DatingAnnouncementEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), DatingAnnouncementEntity.class);
                // A null conversion result means no notice module is added for this item.
                if (entity != null) {
                    adapters.add(new JiaoyouFragmentNoticeAdapter(mContext, entity));
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        // Only the first matching notice adapter is removed; nothing happens when none is found.
        List<? extends QfModuleAdapter> adapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if (adapters != null && adapters.size() > 0) {
            removeQfAdapter(adapters.get(0));
        }
    }
}
