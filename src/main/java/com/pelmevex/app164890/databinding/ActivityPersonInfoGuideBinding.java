/*
 * Caches the guide text and close button of activity_person_info_guide. inflate builds the
 * detached tree and the constructor finds both children once.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binding for activity_person_info_guide.
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvGuide;
    /**
     * Typed as Button, so the view with ID btn_close must be a Button or the assignment throws
     * ClassCastException.
     */
    public final Button btnClose;

    private ActivityPersonInfoGuideBinding(View rootView) {
        this.rootView = rootView;
        tvGuide = rootView.findViewById(R.id.tv_guide);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    public static ActivityPersonInfoGuideBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; getRoot() returns the tree for the caller to attach.
        return new ActivityPersonInfoGuideBinding(inflater.inflate(R.layout.activity_person_info_guide, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
