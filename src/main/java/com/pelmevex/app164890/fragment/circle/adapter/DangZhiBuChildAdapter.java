/*
 * Serves a given list of fragments as pages for a FragmentPagerAdapter and labels each page with
 * the title at the same index.
 */
package com.pelmevex.app164890.fragment.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.BaseFragment;

import java.util.List;

public class DangZhiBuChildAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public List<String> titles;

    public DangZhiBuChildAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments; with a shorter list, asking for a
        // later page's title throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
