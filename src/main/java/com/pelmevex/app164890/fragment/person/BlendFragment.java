/*
 * A ModuleTitleFragment with a fixed title whose rootView is handed to the scroll layout for
 * scroll checks.
 */
package com.pelmevex.app164890.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;
import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;

/**
 * Destination named by the home page's tabs: a user's posts of one kind (type 1, 4 or 5); shows its title.
 */
public class BlendFragment extends ModuleTitleFragment implements ScrollLayoutHelper.ScrollListener {

    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle b = new Bundle();
        b.putInt("uid", uid);
        // Both values go into the arguments bundle, so they survive the fragment being recreated.
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "动态";
    }

    @Override
    public View getScrollableView() {
        return rootView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Scroll checks go straight to rootView, so the view has to exist when the helper asks.
        return rootView.canScrollVertically(direction);
    }
}
