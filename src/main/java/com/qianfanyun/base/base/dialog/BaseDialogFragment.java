package com.qianfanyun.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments: the content is inflated from getLayoutId() into rootView,
 * then initViews, initData and initListener run in that order. setupDialogWindow is given the
 * dialog each time it starts, once its window exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View rootView;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Window size, background and key handling of the shown dialog.
     */
    public void setupDialogWindow(Dialog dialog) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setupDialogWindow(getDialog());
        }
    }

    public View getContentView() {
        return rootView;
    }
}
