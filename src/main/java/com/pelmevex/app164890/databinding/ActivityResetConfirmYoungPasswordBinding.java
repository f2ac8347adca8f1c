/*
 * Caches the views of activity_reset_confirm_young_password: back icon, toolbar, a
 * PasswordGroupView and a wrong-entry text. inflate builds the detached tree and the constructor
 * resolves each ID once, so callers work with typed fields.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.PasswordGroupView;

/**
 * Binding for activity_reset_confirm_young_password.
 */
public final class ActivityResetConfirmYoungPasswordBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    /**
     * The generic findViewById is cast to PasswordGroupView on assignment, so a different view
     * type under password_view throws ClassCastException here.
     */
    public final PasswordGroupView passwordView;
    /**
     * Null if the layout has no tv_wrong, since the lookup result is not checked.
     */
    public final TextView tvWrong;

    private ActivityResetConfirmYoungPasswordBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        toolbar = rootView.findViewById(R.id.toolbar);
        passwordView = rootView.findViewById(R.id.password_view);
        tvWrong = rootView.findViewById(R.id.tv_wrong);
    }

    public static ActivityResetConfirmYoungPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent leaves layout_ attributes unresolved; the caller attaches getRoot().
        return new ActivityResetConfirmYoungPasswordBinding(inflater.inflate(R.layout.activity_reset_confirm_young_password, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
