/*
 * Caches the back icon, toolbar and PasswordGroupView of activity_set_young_password. inflate
 * builds the detached tree, and the constructor resolves the children once so callers read fields.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.PasswordGroupView;

/**
 * Binding for activity_set_young_password.
 */
public final class ActivitySetYoungPasswordBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final PasswordGroupView passwordView;

    /**
     * Lookups run against the root only, and an ID absent from the layout leaves its field null.
     */
    private ActivitySetYoungPasswordBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        toolbar = rootView.findViewById(R.id.toolbar);
        passwordView = rootView.findViewById(R.id.password_view);
    }

    public static ActivitySetYoungPasswordBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until the caller attaches
        // it.
        return new ActivitySetYoungPasswordBinding(inflater.inflate(R.layout.activity_set_young_password, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
