/*
 * Fills the tab with a single centred text reading "Failed". It is built in code without a layout
 * resource, and the inflater is used only for its context.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The drafts tab of posts whose publishing failed.
 */
public class PublishFailDraftFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("Failed");
        return titleView;
    }
}
