/*
 * Turns server module items into the module adapters of one vlayout list and acts on those
 * adapters later. addData(DataEntity) puts a page's head items before its feed items and passes
 * them to the inherited addData(List). addExtraSingleData is the hook where an item's type picks
 * its adapter. destoryNativeExpressADView and deleteUserWithId then look up existing modules by
 * class through findAdaptersByType. The first detaches ad views; the second edits follow modules
 * and removes or redraws each one.
 */
package com.pelmevex.app164890.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.pelmevex.app164890.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app164890.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.wangjing.utilslibrary.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The info-flow list of a column page: one module adapter per module item (220: recommended
 * videos; 120: users to follow; others: a title row), under a footer.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    /**
     * Appends a page's head and feed modules.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        List<ModuleItemEntity> items = new ArrayList<>();
        // Either part may be null and is then skipped, so a page with neither hands on an empty
        // list.
        if (data.getHead() != null) items.addAll(data.getHead());
        if (data.getFeed() != null) items.addAll(data.getFeed());
        // The list handed on always holds head items before feed items: 2 head and 3 feed items go
        // as head 1, head 2, feed 1, feed 2, feed 3.
        addData(items);
    }

    /**
     * Takes the native ad views out of the list's ad modules before the list is rebuilt or gone.
     */
    public void destoryNativeExpressADView() {
        // Only InfoFlowGdtAdapter modules are visited, and one whose entity or view group is null
        // is left as it is.
        for (InfoFlowGdtAdapter ad : findAdaptersByType(InfoFlowGdtAdapter.class)) {
            if (ad.getEntity() != null && ad.getEntity().getViewGroup() != null) {
                ViewUtils.removeFromParent(ad.getEntity().getViewGroup());
                // Once cleared, the entity holds no view, so calling this again skips that module.
                ad.getEntity().setViewGroup(null);
            }
        }
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // The 220 and 120 branches return right after adding their adapter, so those items never
        // reach the title fallback below.
        if (item.getType() == 220) {
            adapters.add(new InfoFlowRecommendVideoAdapter(mContext, getInfoFlowEntity(item.getData(), InfoFlowRecomendVideoEntity.class)));
            return;
        }
        // The cast requires mContext to be a FragmentActivity; any other context throws
        // ClassCastException. The follow module also receives this adapter and the recycled view
        // pool.
        if (item.getType() == 120) {
            adapters.add(new InfoFlowFollowAdapter(mContext, getInfoFlowEntity(item.getData(), InfoFollowEntity.class),
                    ((FragmentActivity) mContext).getSupportFragmentManager(), recycledViewPool, this));
            return;
        }
        // Every other type is read as a title entity, and one with no entity or an empty title
        // adds no adapter, so that item shows nothing.
        InfoFlowTitleModelEntity title = getInfoFlowEntity(item.getData(), InfoFlowTitleModelEntity.class);
        if (title != null && !TextUtils.isEmpty(title.getTitle())) {
            adapters.add(new InfoFlowTitleAdapter(mContext, title));
        }
    }

    /**
     * Drops the user from every follow module; a module left with nobody is removed.
     */
    public void deleteUserWithId(int uid) {
        for (InfoFlowFollowAdapter follow : findAdaptersByType(InfoFlowFollowAdapter.class)) {
            List<InfoFollowEntity.User> users = follow.getData() == null ? null : follow.getData().users;
            // Walking from the end keeps the remaining indexes valid while removing. With users
            // [7, 3, 7] and uid 7, i=2 removes, i=1 keeps 3 and i=0 removes, leaving [3]. A null
            // list starts i at -1, so the loop is skipped.
            for (int i = users == null ? -1 : users.size() - 1; i >= 0; i--) {
                if (users.get(i).uid == uid) {
                    users.remove(i);
                }
            }
            // A null user list does not count as empty, so that module is redrawn, not removed. A
            // module with no matching user is also redrawn.
            if (users != null && users.isEmpty()) {
                removeQfAdapter(follow);
            } else {
                follow.notifyDataSetChanged();
            }
        }
    }
}
