package com.pelmevex.app164890.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The tribe tab for a user who belongs to a branch: that branch's page.
 */
public class DangZhiBuFragment extends ModuleTitleFragment {

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMaintab", isInMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "My Branch";
    }
}
