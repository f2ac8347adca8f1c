/*
 * Gives scroll-aware home fragments empty defaults for the data, listener, lazy-load and
 * module-ready hooks, so subclasses override only the ones they use.
 */
package com.qianfanyun.base.base.fragment;

import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;

/**
 * A home fragment that also receives scroll callbacks from ScrollLayoutHelper.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollLayoutHelper.ScrollListener {

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Empty here, so the load that BaseLazyFragment.lazyLoad triggers does nothing unless a
     * subclass overrides it.
     */
    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(com.qianfanyun.skinlibrary.bean.config.Module module) {
    }
}
