/*
 * Shows the guide image page from its fixed layout; initView adds no behavior.
 */
package com.pelmevex.app164890.activity.guide;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_image;
    }

    @Override
    public void initView() {

    }
}
