/*
 * Binds the root of layout_topsapce_startlive_processing and its top_space child. The layout is
 * not inflated here; bind wraps a tree that already exists.
 */
package com.pelmevex.app164890.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binds layout_topsapce_startlive_processing: the status-bar spacer of the live pages.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
    public final View rootView;
    public final View topSpace;

    /**
     * Private, so bind is the only way to build the binding.
     */
    private LayoutTopsapceStartliveProcessingBinding(View root, View topSpace) {
        this.rootView = root;
        this.topSpace = topSpace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutTopsapceStartliveProcessingBinding bind(View root) {
        // top_space is searched under the given root, and the field is null if it is absent.
        return new LayoutTopsapceStartliveProcessingBinding(root, root.findViewById(R.id.top_space));
    }
}
