package com.pelmevex.app164890.fragment.video;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The video tab: the list of paid content videos.
 */
public class HomeContentPayVideoListOutFragment extends ModuleTitleFragment {

    @Override
    public String getDefaultTitle() {
        return "Videos";
    }
}
