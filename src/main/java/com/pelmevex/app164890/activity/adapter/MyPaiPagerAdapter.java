package com.pelmevex.app164890.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app164890.activity.My.myforums.MyReplyForumListFragment;
import com.pelmevex.app164890.activity.My.mypai.MyPaiListFragment;

/**
 * My pai's tabs under the titles given: the user's pais, then the threads the user replied to.
 */
public class MyPaiPagerAdapter extends MyFriendPagerAdapter {

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MyPaiListFragment() : new MyReplyForumListFragment();
    }
}
