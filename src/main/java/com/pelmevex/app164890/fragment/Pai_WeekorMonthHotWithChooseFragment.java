package com.pelmevex.app164890.fragment;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The hot pai tab: the week or month ranking of pai posts, with a chooser.
 */
public class Pai_WeekorMonthHotWithChooseFragment extends ModuleTitleFragment {

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("type", type);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "Hot";
    }
}
