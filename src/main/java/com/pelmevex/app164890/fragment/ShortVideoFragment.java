/*
 * Supplies the short video tab with its fallback title; showing it, and replacing it with the
 * module's tab name, is left to the parent class.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;

import com.pelmevex.app164890.fragment.ModuleTitleFragment;

/**
 * The short video tab.
 */
public class ShortVideoFragment extends ModuleTitleFragment {

    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDefaultTitle() {
        return "Short Videos";
    }
}
