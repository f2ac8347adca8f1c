package com.pelmevex.app164890.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The cloud content tab (novels or videos); the arguments carry target_id, content_type and show_nav.
 */
public class BottomNovelOrVideoFragment extends ModuleTitleFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "Cloud Content";
    }
}
