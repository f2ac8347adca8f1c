/*
 * Hosts a vertical list backed by PaiCustomFragment_New_Adapter as a tab of a scrolling home
 * screen. init sets up the list and getScrollView exposes it, while the lazy load, refresh, and
 * page show and hide hooks do nothing.
 */
package com.pelmevex.app164890.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

/**
 * @Description: 新版定制Tab
 */
public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The layout manager and adapter are built on each call and are not kept in fields; the
     * adapter receives the fragment's context.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Gives the base class the bound list as this tab's scroll view.
     */
    @Override
    public View getScrollView() {
        return recyclerView;
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    @Override
    public void init() {
        initRecyclerView();

    }

    /**
     * The bundle set as arguments holds no values.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New customFragment = new PaiCustomFragment_New();
        Bundle bundle = new Bundle();
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
