/*
 * Caches the views of activity_matchmaker: an account text, a code image and a finish container.
 * inflate builds the detached tree and the constructor resolves each ID once from the root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binding for activity_matchmaker.
 */
public final class ActivityMatchmakerBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvAccountMatchmaker;
    public final ImageView ivCodeMatchmaker;
    /**
     * A RelativeLayout is kept here, so a click listener on it covers the whole area it holds.
     */
    public final RelativeLayout rlFinishMatchmaker;

    private ActivityMatchmakerBinding(View rootView) {
        this.rootView = rootView;
        tvAccountMatchmaker = rootView.findViewById(R.id.tv_account_matchmaker);
        ivCodeMatchmaker = rootView.findViewById(R.id.iv_code_matchmaker);
        rlFinishMatchmaker = rootView.findViewById(R.id.rl_finish_matchmaker);
    }

    public static ActivityMatchmakerBinding inflate(LayoutInflater inflater) {
        // The root is not attached to anything; the caller places getRoot() itself.
        return new ActivityMatchmakerBinding(inflater.inflate(R.layout.activity_matchmaker, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
