/*
 * Shows the module's tab name as the page title. The title view is found in initViews and filled
 * in onModuleReady; listeners, data and lazy loading do nothing here.
 */
package com.qianfan.classifyinfolib.fragments;

import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The home tab of the classified-information module ("category_message_native"): a page titled
 * with the module's tab name.
 */
public class ClassifyHomeFragment extends BaseHomeFragment {

    private TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_home;
    }

    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    public void onModuleReady(Module module) {
        // The titleView check skips the update if the module arrives before initViews has found
        // the view; a null module leaves the title as the layout sets it.
        if (module != null && titleView != null) {
            titleView.setText(module.getTab_name());
        }
    }
}
