package com.pelmevex.app164890.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A main-tab module page that shows its title: the module's tab name, or the page's own title
 * when it has no module.
 */
public abstract class ModuleTitleFragment extends BaseHomeFragment {

    /**
     * Shown when the page has no module or the module has no tab name.
     */
    public abstract String getDefaultTitle();

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void initViews() {
        TextView titleView = (TextView) rootView;
        titleView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getDefaultTitle());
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
        if (module != null && !TextUtils.isEmpty(module.getTab_name())) {
            ((TextView) rootView).setText(module.getTab_name());
        }
    }
}
