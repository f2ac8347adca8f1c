/*
 * Supplies a view pager with fragments built by the caller and names each page from the tab at the
 * same index.
 */
package com.pelmevex.app164890.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/** A home page's tabs: one fragment a tab, titled with the tab's name. */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {

    /**
     * This list must line up with fragments by index. The page count comes from fragments, so a
     * shorter tabs list makes getPageTitle throw for the extra pages.
     */
    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    private final List<Fragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Fragments are returned exactly as the caller built them; this adapter creates none.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getName();
    }
}
