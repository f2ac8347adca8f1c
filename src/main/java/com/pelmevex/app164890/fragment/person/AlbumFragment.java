/*
 * A ModuleTitleFragment with a fixed title that lets the scroll layout query and scroll it through
 * the base class's rootView.
 */
package com.pelmevex.app164890.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;
import com.pelmevex.app164890.myscrolllayout.ScrollLayoutHelper;

/**
 * Destination named by the home page's tabs: a user's album; shows its title.
 */
public class AlbumFragment extends ModuleTitleFragment implements ScrollLayoutHelper.ScrollListener {

    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle b = new Bundle();
        b.putInt("uid", uid);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "相册";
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
