package com.pelmevex.app164890.fragment.channel;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * A channel page (the configured home channel, or the dynamic, circle, find and my tabs by
 * cid). Its arguments carry the channel id and, from the main tab, the tab name.
 */
public class ChannelFragment extends ModuleTitleFragment {

    public static ChannelFragment newInstance(int channelId, boolean isInMainTab, String title, boolean showBack) {
        Bundle args = new Bundle();
        args.putString("cid", String.valueOf(channelId));
        args.putBoolean("isInMaintab", isInMainTab);
        args.putString("top_tab_name", title);
        args.putBoolean("showBack", showBack);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newInstanceFromBundle(Bundle bundle, boolean showBack) {
        Bundle args = new Bundle(bundle);
        args.putBoolean("showBack", showBack);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Whether the channel page is currently shown to the user.
     */
    public boolean isChannelVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public String getDefaultTitle() {
        Bundle args = getArguments();
        if (args != null && !android.text.TextUtils.isEmpty(args.getString("top_tab_name"))) {
            return args.getString("top_tab_name");
        }
        return "Channel";
    }
}
