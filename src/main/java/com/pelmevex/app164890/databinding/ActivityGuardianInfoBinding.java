/*
 * Holds the views of the activity_guardian_info layout so callers read fields instead of searching
 * the tree themselves. inflate builds the view tree, the private constructor looks up each child
 * once by ID, and getRoot() hands back the tree for the caller to attach.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binding for activity_guardian_info.
 */
public final class ActivityGuardianInfoBinding implements ViewBinding {

    private final View rootView;
    public final ImageView ivBack;
    public final Toolbar toolbar;
    public final EditText etName;
    public final EditText etIdCard;
    public final TextView btnSubmit;
    public final TextView tvError;

    /**
     * Each lookup searches the whole tree under rootView. A field is null when the layout has no
     * view with that ID, because nothing here checks the result.
     */
    private ActivityGuardianInfoBinding(View rootView) {
        this.rootView = rootView;
        ivBack = rootView.findViewById(R.id.iv_back);
        toolbar = rootView.findViewById(R.id.toolbar);
        etName = rootView.findViewById(R.id.et_name);
        etIdCard = rootView.findViewById(R.id.et_id_card);
        btnSubmit = rootView.findViewById(R.id.btn_submit);
        tvError = rootView.findViewById(R.id.tv_error);
    }

    public static ActivityGuardianInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not resolved against any
        // container, and false keeps the root detached.
        return new ActivityGuardianInfoBinding(inflater.inflate(R.layout.activity_guardian_info, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
