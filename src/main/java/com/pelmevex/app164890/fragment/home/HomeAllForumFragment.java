package com.pelmevex.app164890.fragment.home;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The all-forums tab: every forum plate of the site.
 */
public class HomeAllForumFragment extends ModuleTitleFragment {

    @Override
    public String getDefaultTitle() {
        return "All Forums";
    }
}
