package com.pelmevex.app164890.fragment.pai;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The make-friends tab: dating recommendations.
 */
public class PaiFriendFragment extends ModuleTitleFragment {

    @Override
    public String getDefaultTitle() {
        return "Make Friends";
    }
}
