package com.pelmevex.app164890.fragment.pangolin;

import android.os.Bundle;

/**
 * The cloud content tab (novels or videos): the column page whose target comes with the module
 * (arguments target_id, content_type and show_nav) instead of from a column request.
 */
public class BottomNovelOrVideoFragment extends TopNovelOrVideoFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        int target = getArguments().getInt("target_id");
        int type = getArguments().getInt("content_type");
        contentType = target == 1 ? 1 : target == 2 ? (type == 1 ? 2 : 3) : target == 3 ? (type == 1 ? 4 : 5) : type == 1 ? 6 : type == 2 ? 7 : 8;
        fragmentTag = fragmentTag + contentType;
        showContent();
    }
}
