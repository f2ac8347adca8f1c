/*
 * Caches the views of activity_livefinish: an avatar image, the duration, hot, look, gift and
 * count texts, and two back controls. inflate builds the tree without a parent, the constructor
 * resolves every ID once, and callers then fill the texts and set listeners through the public
 * fields.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binds activity_livefinish: the anchor's summary of an ended live.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly as well as through getRoot(); it is the
     * same object either way.
     */
    public final View rootView;
    public final ImageView ivAvatarLivefinish;
    public final TextView tvDurationLivefinish;
    public final TextView tvHotLivefinish;
    public final TextView tvLookLivefinish;
    public final TextView tvGiftLivefinish;
    public final TextView tvCountLivefinish;
    /**
     * Both back controls are kept as plain View, so either one can be any widget type; only View
     * methods work on them without a cast.
     */
    public final View ivBackLivefinish;
    public final View btnBackLivefinish;

    private ActivityLivefinishBinding(View root) {
        rootView = root;
        ivAvatarLivefinish = root.findViewById(R.id.iv_avatar_livefinish);
        tvDurationLivefinish = root.findViewById(R.id.tv_duration_livefinish);
        tvHotLivefinish = root.findViewById(R.id.tv_hot_livefinish);
        tvLookLivefinish = root.findViewById(R.id.tv_look_livefinish);
        tvGiftLivefinish = root.findViewById(R.id.tv_gift_livefinish);
        tvCountLivefinish = root.findViewById(R.id.tv_count_livefinish);
        ivBackLivefinish = root.findViewById(R.id.iv_back_livefinish);
        btnBackLivefinish = root.findViewById(R.id.btn_back_livefinish);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLivefinishBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved, and false means the
        // caller attaches getRoot() itself.
        return new ActivityLivefinishBinding(inflater.inflate(R.layout.activity_livefinish, null, false));
    }
}
