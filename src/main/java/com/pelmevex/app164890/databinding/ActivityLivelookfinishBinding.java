/*
 * Caches the views of activity_livelookfinish: name and number texts, a follow button and a button
 * toward the reserve list. inflate builds the tree and the constructor resolves each ID once.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binds activity_livelookfinish: the viewer's page of an ended live.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
    /**
     * The same object getRoot() returns, exposed publicly.
     */
    public final View rootView;
    public final TextView tvNameLivelookfinish;
    public final TextView tvNumLivelookfinish;
    public final TextView btnFollowLivelookfinish;
    public final TextView btnGoReservetlist;

    private ActivityLivelookfinishBinding(View root) {
        rootView = root;
        tvNameLivelookfinish = root.findViewById(R.id.tv_name_livelookfinish);
        tvNumLivelookfinish = root.findViewById(R.id.tv_num_livelookfinish);
        btnFollowLivelookfinish = root.findViewById(R.id.btn_follow_livelookfinish);
        btnGoReservetlist = root.findViewById(R.id.btn_go_reservetlist);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLivelookfinishBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and left detached; any field whose ID is missing from the
        // layout stays null.
        return new ActivityLivelookfinishBinding(inflater.inflate(R.layout.activity_livelookfinish, null, false));
    }
}
