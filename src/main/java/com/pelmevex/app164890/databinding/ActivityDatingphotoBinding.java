/*
 * Wraps activity_datingphoto, inflated without a parent, exposing only its view pager beside the
 * root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.R;

/**
 * Binding for activity_datingphoto.
 */
public final class ActivityDatingphotoBinding implements ViewBinding {

    private final View rootView;
    public final ViewPager viewPager;

    private ActivityDatingphotoBinding(View rootView) {
        this.rootView = rootView;
        // The pager is null if the layout has no viewPager ID, since the lookup is not checked.
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static ActivityDatingphotoBinding inflate(LayoutInflater inflater) {
        return new ActivityDatingphotoBinding(inflater.inflate(R.layout.activity_datingphoto, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
