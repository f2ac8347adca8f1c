/*
 * Wraps one feed entity for a list of base items and defines equality by entity id, so two items
 * whose entities share an id compare equal unless the other item is an ad.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import item.BaseItem;

public class PaiFeedItem extends BaseItem {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;

    public InfoFlowPaiEntity entity;

    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object _user) {
        if (_user instanceof PaiFeedItem) {
            PaiFeedItem feedItem = (PaiFeedItem) _user;
            if (feedItem.getEntity().getIs_ad() == 1) {//如果是广告，永远不相等
                return false;
            }
            // Reached only when the other item is not an ad; equal ids give true, and anything
            // else falls through to false.
            if (feedItem.getEntity().getId() == getEntity().getId()) {
                return true;
            }
        }
        return false;
    }
}
