package com.pelmevex.app164890.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app164890.fragment.forum.ForumPlateThreadFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/**
 * The thread tabs of a forum plate: one ForumPlateThreadFragment per tab, titled by the tab name.
 */
public class ForumPlatePagerAdapter extends FragmentStatePagerAdapter {

    public final String fid;
    public final int typeId;
    public final int sortId;
    public final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    public final ForumPlateThreadFragment[] pages;

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
        this.sortId = sortId;
        this.pages = new ForumPlateThreadFragment[tabs.size()];
    }

    @Override
    public Fragment getItem(int position) {
        pages[position] = ForumPlateThreadFragment.newInstance(fid, typeId, tabs.get(position).getTab_id(), sortId);
        pages[position].requireArguments().putInt("page", position);
        return pages[position];
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /**
     * Scrolls the page at this position back to its first thread (a double tap on the title bar).
     */
    public void a(int position) {
        if (pages[position] != null) {
            pages[position].scrollToTop();
        }
    }
}
