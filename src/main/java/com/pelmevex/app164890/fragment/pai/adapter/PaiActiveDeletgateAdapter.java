/*
 * Turns each module item whose data parses as InfoFlowPaiEntity into its own Pai24hActiveAdapter,
 * and adds nothing for items that don't parse. updateItem swaps the pai of an existing sub-adapter
 * by its index and refreshes the whole list.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/** The pai activity list: one {@link Pai24hActiveAdapter} row per pai. */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        InfoFlowPaiEntity pai = getInfoFlowEntity(item.getData(), InfoFlowPaiEntity.class);
        // A null parse result means the item adds no row.
        if (pai != null) {
            adapters.add(new Pai24hActiveAdapter(this, pai));
        }
    }

    /** Shows data in the row at position. */
    public void updateItem(int position, InfoFlowPaiEntity data) {
        // Out-of-range positions and null data are ignored; position indexes the sub-adapter list,
        // not a flat item position.
        if (position >= 0 && position < getAdapters().size() && data != null) {
            ((Pai24hActiveAdapter) getAdapters().get(position)).pai = data;
            notifyDataSetChanged();
        }
    }
}
