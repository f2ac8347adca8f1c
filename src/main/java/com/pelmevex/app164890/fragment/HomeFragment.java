package com.pelmevex.app164890.fragment;

import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * The home tab of the main screen.
 */
public class HomeFragment extends ModuleTitleFragment {

    /**
     * What sharing the home page shares; column pages outside a channel fall back to its content
     * as their share title. Null until the home page has a share config.
     */
    public static ShareEntity shareEntity;

    @Override
    public String getDefaultTitle() {
        return "Home";
    }
}
