package com.pelmevex.app164890.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The three tabs of the drafts page, in this order: drafts waiting to be published, uploads in
 * progress, failed publishes.
 */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待发布", "上传中", "发布失败"};

    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The lazy-loading tabs rely on setUserVisibleHint, which only this behaviour calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
