/*
 * Supplies a two-page guide pager. Position 0 returns the image fragment and every other position
 * returns the video fragment. Both fragments are created once with the adapter and handed back on
 * every request.
 */
package com.pelmevex.app164890.activity.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuideAdapter extends FragmentPagerAdapter {
    public GuideImageFragment imageFragment = new GuideImageFragment();
    public GuideSurfaceViewFragment surfaceViewFragment = new GuideSurfaceViewFragment();

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return imageFragment;
        }
        return surfaceViewFragment;
    }

    @Override
    public int getCount() {
        // A fixed count of two means the pager only asks for positions 0 and 1.
        return 2;
    }
}
