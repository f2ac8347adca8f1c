/*
 * Wraps the activity_identification_finish layout: inflate builds the tree without a parent and
 * the constructor caches the back button, finish button and countdown text for the caller.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binding for activity_identification_finish.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {

    private final View rootView;
    /**
     * Both buttons are typed as plain View, so the layout may use any widget for them, but only
     * View methods such as click listeners are available without a cast.
     */
    public final View btnBack;
    public final View btnFinish;
    public final TextView tvCountdown;

    private ActivityIdentificationFinishBinding(View rootView) {
        this.rootView = rootView;
        btnBack = rootView.findViewById(R.id.btn_back);
        btnFinish = rootView.findViewById(R.id.btn_finish);
        tvCountdown = rootView.findViewById(R.id.tv_countdown);
    }

    public static ActivityIdentificationFinishBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() itself.
        return new ActivityIdentificationFinishBinding(inflater.inflate(R.layout.activity_identification_finish, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
