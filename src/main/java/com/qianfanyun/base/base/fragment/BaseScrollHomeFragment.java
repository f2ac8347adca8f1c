/*
 * Lazy-loading base for scrollable home pages that also listen for header scrolling. onLazyLoad is
 * left empty, the instance is kept across recreation, and subclasses supply the scroll-to-top
 * refresh and page show and hide hooks.
 */
package com.qianfanyun.base.base.fragment;

import android.os.Bundle;

import com.pelmevex.app164890.headerscrolllayout.HeaderScrollHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HeaderScrollHelper.HeaderScrollListener {
    @Override
    public void onLazyLoad() {
    }

    public abstract void scrollToTopAndRefresh();

    public abstract void onPageShow();

    public abstract void onPageHide();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

}
