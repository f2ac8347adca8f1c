/*
 * Supplies a view pager with fragments built by the caller and titles each page from the array
 * entry at the same index.
 */
package com.pelmevex.app164890.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The ranking tabs: one fragment a title. */
public class DatingCharmPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    /**
     * The array must have at least as many entries as there are fragments, or getPageTitle throws
     * for the extra pages.
     */
    private final String[] titles;

    public DatingCharmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles[position];
    }
}
