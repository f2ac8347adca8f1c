package com.qianfanyun.base.base.fragment;

import android.os.Bundle;

import com.pelmevex.app164890.headerscrolllayout.HeaderScrollHelper;

/**
 * A lazy fragment that receives header scroll callbacks. Unlike BaseHomeFragment, it has no Module
 * or background handling.
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HeaderScrollHelper.HeaderScrollListener {
    public abstract void initData();

    @Override
    public abstract void initViews();

    @Override
    public abstract void initListener();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instance is retained across configuration changes once the activity exists.
        setRetainInstance(true);
    }

}
