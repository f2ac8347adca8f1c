package com.pelmevex.app164890.fragment.my;

import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/** The "my" page: the "my" channel (cid 4), as the "my" module's tab shows it (ModuleFragmentFactory). */
public class MyFragment extends ChannelFragment {

    public static BaseHomeFragment createFragment(boolean showBack, String title) {
        MyFragment fragment = new MyFragment();
        fragment.setArguments(ChannelFragment.newInstance(4, false, title, showBack).getArguments());
        return fragment;
    }
}
