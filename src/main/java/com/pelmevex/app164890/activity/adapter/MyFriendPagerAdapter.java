/*
 * Builds the friend screen's pager; the tab count and the titles both come from the names array.
 */
package com.pelmevex.app164890.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app164890.activity.My.myFriends.MyFansFragment;
import com.pelmevex.app164890.activity.My.myFriends.MyFollowsFragment;

/**
 * The friend screen's tabs under the names given: the follows, then the fans.
 */
public class MyFriendPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabNames;

    public MyFriendPagerAdapter(FragmentManager fm, String[] tabNames) {
        // Only the shown tab's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the follows and any other position gives the fans, so a third name
        // would show the fans again.
        return position == 0 ? new MyFollowsFragment() : new MyFansFragment();
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
